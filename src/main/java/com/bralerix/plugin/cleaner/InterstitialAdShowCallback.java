/*
 * Second-stage listener, used after the first interstitial fails to load. When the fallback unit
 * loads, it shows that unit with the parent's activity and placement and applies the same splash
 * transition to the parent's host. Every other event, including a second failure, does nothing, so
 * no further retry happens.
 */
package com.bralerix.plugin.cleaner;

import com.ikeyboard.theme.silver.metal.R;
import com.bralerix.plugin.manager.InterstitialHelper;

import sdk.ad.mediation.core.SimpleAdListener;

class InterstitialAdShowCallback extends SimpleAdListener {
    final InterstitialAdCallback parent;

    InterstitialAdShowCallback(InterstitialAdCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAdLoaded() {
        // Shows parent.unitId, the unit that was just loaded, rather than the parent's position.
        InterstitialHelper.getInstance().show(parent.unitId, parent.activity, null, parent.placement);
        parent.host.overridePendingTransition(R.anim.splash_animation_in, R.anim.splash_animation_out);
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdFailed() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdFinished(boolean success) {
    }
}
