// Stand-in for the ads SDK, which no registry here serves.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * An interface in this stub, whereas the SDK's is an abstract class.
 */
public interface InterstitialAdLoadCallback {

    void onAdLoaded(InterstitialAd ad);

    void onAdFailedToLoad(LoadAdError loadAdError);

}
