/*
 * Keeps one interstitial ad ready for the app. A single instance, created on first use, loads an
 * ad when initialize is called and holds it until displayAd shows it. A replacement is requested
 * after the ad is dismissed, or when displayAd finds nothing ready. The held ad is cleared once
 * shown or when loading fails, so a shown ad is not shown again.
 */
package com.melvovel.reversi.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class CustomAd {

    private static final String TAG = "CustomAd";

    private static CustomAd instance;

    private InterstitialAd mInterstitialAd;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static CustomAd getInstance() {
        if (instance == null) {
            instance = new CustomAd();
        }
        return instance;
    }

    private CustomAd() {
    }

    public void initialize(Context context) {
        requestNewInterstitial(context);
    }

    private void requestNewInterstitial(final Context context) {
        // Loading is asynchronous: mInterstitialAd stays null until onAdLoaded runs, so a
        // displayAd call made before then takes its not-ready branch.
        InterstitialAd.load(context,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        mInterstitialAd = ad;
                        Log.i(TAG, "onAdLoaded");
                        // The callback captures the context passed to this request and reuses it
                        // for the next request when the ad is dismissed.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d(TAG, "The ad was dismissed.");
                                // Dismissal starts the next load so a later displayAd finds an ad.
                                // A failure to show requests nothing and keeps the current
                                // reference.
                                requestNewInterstitial(context);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d(TAG, "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d(TAG, "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        // With the reference cleared, the next displayAd requests a new ad instead
                        // of showing one.
                        mInterstitialAd = null;
                    }
                });
    }

    public void displayAd(Context context) {
        if (mInterstitialAd != null) {
            // The context must be an Activity, or this cast throws ClassCastException.
            mInterstitialAd.show((Activity) context);
        } else {
            Log.d(TAG, "The interstitial ad wasn't ready yet.");
            // This request shows nothing now; the loaded ad appears only on a later displayAd
            // call.
            requestNewInterstitial(context);
        }
    }

}
