/*
 * First-stage interstitial listener. When its ad loads, it shows the ad for position and applies
 * the splash transition to host. When loading fails, it requests unitId through InterstitialHelper
 * instead, passing itself to an InterstitialAdShowCallback that reads these fields. The other ad
 * events are ignored.
 */
package com.bralerix.plugin.cleaner;

import android.app.Activity;

import com.ikeyboard.theme.silver.metal.R;
import com.bralerix.plugin.manager.InterstitialHelper;

import sdk.ad.mediation.core.SimpleAdListener;

class InterstitialAdCallback extends SimpleAdListener {
    /**
     * InterstitialAdShowCallback reads host, activity, placement and unitId directly from these
     * package-visible fields.
     */
    final AdHostActivity host;
    final int position;
    final Activity activity;
    final int placement;
    final int unitId;

    InterstitialAdCallback(AdHostActivity host, int position, Activity activity, int placement, int unitId) {
        super();
        this.host = host;
        this.position = position;
        this.activity = activity;
        this.placement = placement;
        this.unitId = unitId;
    }

    // Falls back to loading the ad of unitId
    @Override
    public void onAdFailed() {
        // If this second load succeeds, the fallback listener shows unitId rather than position.
        InterstitialHelper.getInstance().load(this.activity, this.unitId, new InterstitialAdShowCallback(this));
    }

    @Override
    public void onAdLoaded() {
        // show receives a null third argument; the transition is applied right after the show
        // call.
        InterstitialHelper.getInstance().show(this.position, this.activity, null, this.placement);
        this.host.overridePendingTransition(R.anim.splash_animation_in, R.anim.splash_animation_out);
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdFinished(boolean success) {
    }
}
