/*
 * Forwards the ad load callback to the ItemActivity it was built with; close and leave-application
 * events add nothing beyond AdListener's defaults.
 */
package com.tellelio.hindistatus.activity;

import com.google.android.gms.ads.AdListener;

class ItemActivityAdListener extends AdListener {
    final ItemActivity activity;

    ItemActivityAdListener(final ItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.onAdReady();
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();


    }
}
