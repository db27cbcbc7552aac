/*
 * Stand-in for Google Mobile Ads (see MobileAds): the status handed to the initialization listener.
 */
package com.google.android.gms.ads.initialization;

/**
 * Empty; the SDK's gives each adapter's status.
 */
public interface InitializationStatus {
}
