/*
 * Calls launchRocket when the takeoff animator stops; a cancelled or ended takeoff still launches,
 * as onAnimationEnd follows both.
 */
package com.bralerix.plugin.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Launches the rocket once it has taken off.
 */
class RocketTakeoffListener extends AnimatorListenerAdapter {
    final BoostResultActivity activity;

    RocketTakeoffListener(BoostResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.launchRocket();
    }
}
