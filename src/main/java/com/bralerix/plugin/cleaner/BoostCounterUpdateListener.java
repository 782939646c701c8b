/*
 * Splits each formatted counter value at its space into the two text views: 1572864 becomes "1.5
 * MB", shown as "1.5" and "MB".
 */
package com.bralerix.plugin.cleaner;

import android.animation.ValueAnimator;

/**
 * Shows the counter's size: the number in boostingNumText, the unit in boostingUnitText.
 */
class BoostCounterUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BoostResultActivity activity;

    BoostCounterUpdateListener(BoostResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an int-valued animator; SizeFormatter always puts exactly one space, so
        // both indexes exist.
        String[] size = SizeFormatter.format((Integer) animation.getAnimatedValue()).split(" ");
        activity.boostingNumText.setText(size[0]);
        activity.boostingUnitText.setText(size[1]);
    }
}
