/*
 * Calls moveRocketOut when the launch animator stops, including after cancel() or end(), which
 * also reach onAnimationEnd.
 */
package com.bralerix.plugin.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Moves the rocket out of the screen once it has launched.
 */
class RocketLaunchListener extends AnimatorListenerAdapter {
    final BoostResultActivity activity;

    RocketLaunchListener(BoostResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.moveRocketOut();
    }
}
