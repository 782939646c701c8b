/*
 * Polls resultReady once per finished turn of the spinner, so the reveal waits at most one turn
 * after the result is ready.
 */
package com.bralerix.plugin.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the cleaning spinner at the first turn after the result is ready, then shows the done and
 * result views.
 */
class RotatingAnimatorListener extends AnimatorListenerAdapter {
    final BatteryResultActivity activity;

    RotatingAnimatorListener(BatteryResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (activity.resultReady) {
            // cancel() stops further repeats, so the reveal below runs once; the spinner rests
            // where the new turn began.
            animation.cancel();
            activity.cleaningContainer.setVisibility(View.GONE);
            activity.fadeIn(activity.doneContainer);
            activity.flipIn(activity.resultContainer);
        }
    }
}
