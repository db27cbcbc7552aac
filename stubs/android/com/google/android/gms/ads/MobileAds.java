/*
 * Stand-in for Google Mobile Ads (play-services-ads), which cannot be had here: 19.0.1 lacks the
 * MobileAds.getVersion that EntryActivity calls, and 25.5.0 needs an artifact no registry serves.
 * It initializes nothing and loads no ad from anywhere.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static String getVersion() {
        return "stand-in";
    }

    /** Nothing to start: the listener is told at once that initialization is complete. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Runs synchronously inside initialize; the SDK calls the listener later, asynchronously,
        // with adapter statuses.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }

    /** No ad is ever requested here, so the configuration has nothing to apply to. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
