// Stand-in for Google Mobile Ads, which can't be had here: no real ad and no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in banner: a loaded request shows a plain grey band. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // It only paints grey, whereas the real AdView fetches an ad.
        setBackgroundColor(Color.LTGRAY);
    }
}
