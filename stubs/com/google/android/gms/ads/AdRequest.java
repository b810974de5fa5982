// Stand-in for Google Mobile Ads, which can't be had here: no real ad and no network.
package com.google.android.gms.ads;

/** Stand-in: a request carries nothing. */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
