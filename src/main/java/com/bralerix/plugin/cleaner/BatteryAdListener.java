/*
 * Answers the battery-window interstitial load: every outcome records its reason on the activity
 * and then closes it.
 */
package com.bralerix.plugin.cleaner;

import sdk.ad.mediation.core.AdManager;
import sdk.ad.mediation.core.SimpleAdListener;

/**
 * Shows the battery-window interstitial once it loads, then closes the window either way.
 */
class BatteryAdListener extends SimpleAdListener {
    final BatteryOptimizeActivity activity;
    final String adId;

    BatteryAdListener(BatteryOptimizeActivity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
    }

    @Override
    public void onAdLoaded() {
        // An ad that loads after the window began closing is not shown, only noted.
        if (activity.isFinishing()) {
            activity.markActivityFinishing();
        } else if (!AdManager.getInstance().showInterstitial(activity, "battery_window", adId)) {
            activity.markShowAdFailed();
        }
        // Reached on all three branches, so the window closes whether or not the ad showed.
        activity.finish();
    }

    @Override
    public void onAdFailed() {
        activity.markLoadAdFailed();
        activity.finish();
    }
}
