// Stand-in for the ads SDK, which no registry here serves.
package com.google.android.gms.ads;

/**
 * An interface in this stub, whereas the SDK's FullScreenContentCallback is an abstract class
 * whose methods need no override.
 */
public interface FullScreenContentCallback {

    void onAdDismissedFullScreenContent();

    void onAdFailedToShowFullScreenContent(AdError adError);

    void onAdShowedFullScreenContent();

}
