// Stand-in for Google Mobile Ads, which can't be had here: no real ad and no network.
package com.google.android.gms.ads;

/** Stand-in: the ad events that an app may override; each does nothing by default. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
