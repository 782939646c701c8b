/*
 * Second half of a flip: the view that turned away is taken out of layout, then flipIn turns the
 * other view in.
 */
package com.bralerix.plugin.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the view that flipped out, then flips the other one in.
 */
class FlipOutListener extends AnimatorListenerAdapter {
    final BatteryResultActivity activity;
    final View flipOutView;
    final View flipInView;

    FlipOutListener(BatteryResultActivity activity, View flipOutView, View flipInView) {
        this.activity = activity;
        this.flipOutView = flipOutView;
        this.flipInView = flipInView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE before flipIn, so the two views never show or take space at once.
        flipOutView.setVisibility(View.GONE);
        activity.flipIn(flipInView);
    }
}
