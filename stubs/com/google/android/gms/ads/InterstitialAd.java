// Stand-in for Google Mobile Ads, which can't be had here: no real ad and no network.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in interstitial: it loads at once, and show() opens and closes it through the listener.
 */
public class InterstitialAd {

    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * It closes at once, whereas a real interstitial closes only when the user dismisses it.
     */
    public void show() {
        loaded = false;
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
