/*
 * Calls prepareLaunch when the counter animator stops; onAnimationEnd also fires after cancel() or
 * end(), so a cut-short count still leads on.
 */
package com.bralerix.plugin.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Starts the launch once the counter has reached the freed size.
 */
class BoostCounterListener extends AnimatorListenerAdapter {
    final BoostResultActivity activity;

    BoostCounterListener(BoostResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.prepareLaunch();
    }
}
