/*
 * Calls finishBoost when the jet-fade animator stops; onAnimationEnd also fires after cancel() or
 * end(), so finishBoost runs then too.
 */
package com.bralerix.plugin.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Finishes the boost once the jet has faded.
 */
class RocketJetFadeListener extends AnimatorListenerAdapter {
    final BoostResultActivity activity;

    RocketJetFadeListener(BoostResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.finishBoost();
    }
}
