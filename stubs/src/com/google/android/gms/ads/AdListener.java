/*
 * Stand-in for the ads SDK's AdListener, an ad service that is not rebuilt here: the events that
 * the app overrides, doing nothing. No ad is ever loaded.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
