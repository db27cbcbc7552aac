/*
 * Stand-in for Google Mobile Ads (see MobileAds): a plain labelled banner. loadAd loads nothing
 * from anywhere; it only shows the label.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public boolean isLoading() {
        // Always false; the SDK reports whether a load is underway.
        return false;
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
