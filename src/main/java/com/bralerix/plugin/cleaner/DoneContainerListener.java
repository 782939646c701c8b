/*
 * Chains the reveal: when the done container's animator stops, by end or by cancel,
 * resultContainer starts fading in through the activity's fadeIn.
 */
package com.bralerix.plugin.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Fades the result in once the done container has gone.
 */
class DoneContainerListener extends AnimatorListenerAdapter {
    final BatteryResultActivity activity;

    DoneContainerListener(BatteryResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.fadeIn(activity.resultContainer);
    }
}
