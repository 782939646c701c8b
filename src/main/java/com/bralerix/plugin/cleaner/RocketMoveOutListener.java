/*
 * Calls hideRocketShowBoosting when the move-out animator stops, whether it ran out or was
 * cancelled or ended early.
 */
package com.bralerix.plugin.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Hides the rocket once it has left the screen.
 */
class RocketMoveOutListener extends AnimatorListenerAdapter {
    final BoostResultActivity activity;

    RocketMoveOutListener(BoostResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.hideRocketShowBoosting();
    }
}
