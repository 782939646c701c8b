/*
 * On creation the screen lays out the subclass layout, shows the progress native ad, starts the
 * cleaning animation and, three seconds later, calls onCleanFinished. Subclasses supply the
 * layout, ad positions and animations through the abstract methods, and call onResultReady to put
 * up the result views and swap in the done ad. Animators handed to registerAnimator, and the
 * pending three-second call, are torn down in onDestroy.
 */
package com.bralerix.plugin.cleaner;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.ikeyboard.theme.silver.metal.R;
import com.bralerix.plugin.activity.BaseThemeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import sdk.ad.mediation.core.AdManager;

/**
 * A result screen: the cleaning animation with the progress native ad, then, once the clean has
 * run, the result views with the done native ad.
 */
public abstract class BaseResultActivity extends BaseThemeActivity {
    private static final long CLEAN_MILLIS = 3000L;

    protected final Random random = new Random();
    protected View resultContainer;
    protected ViewGroup adContainer;
    private final List<Animator> animators = new ArrayList<>();
    /**
     * Kept as one instance so removeCallbacks in onDestroy matches the post made in onCreate; a
     * fresh method reference would not match.
     */
    private final Runnable cleanFinished = this::onCleanFinished;

    protected abstract int getLayoutId();

    protected abstract int getProgressAdPosition();

    protected abstract int getProgressDefaultAdPosition();

    protected abstract int getDoneAdPosition();

    protected abstract int getDoneDefaultAdPosition();

    protected abstract void setupResultViews();

    protected abstract void onCleanFinished();

    protected abstract void startCleaningAnimation();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: findViewById works only after setContentView, and showNativeAd needs the
        // adContainer that initViews sets.
        setContentView(getLayoutId());
        loadData();
        initViews();
        showNativeAd(getProgressAdPosition(), getProgressDefaultAdPosition());
        startCleaningAnimation();
        postDelayed(cleanFinished, CLEAN_MILLIS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, onCleanFinished could still run on a screen destroyed within the three
        // seconds.
        removeCallbacks(cleanFinished);
        for (Animator animator : animators) {
            // end(), not cancel(): each registered animator jumps to its final value and its end
            // listeners still fire.
            animator.end();
        }
        animators.clear();
    }

    protected void initViews() {
        resultContainer = findViewById(R.id.resultContainer);
        adContainer = findViewById(R.id.adContainer);
    }

    protected void loadData() {
    }

    protected void decorateAdView(View view) {
    }

    protected void onAdViewAdded(View view) {
    }

    protected void onResultReady() {
        setupResultViews();
        // The done ad replaces the progress ad in adContainer; if neither done position has an ad,
        // the progress ad stays.
        showNativeAd(getDoneAdPosition(), getDoneDefaultAdPosition());
    }

    private void showNativeAd(int position, int defaultPosition) {
        View view = AdManager.getInstance().getNativeAdView(this, position, R.layout.native_ad);
        if (view == null) {
            view = AdManager.getInstance().getNativeAdView(this, defaultPosition, R.layout.native_ad);
        }
        // Called even when both lookups returned null, so an override must accept null.
        decorateAdView(view);
        if (view != null) {
            adContainer.removeAllViews();
            adContainer.addView(view);
            onAdViewAdded(view);
        }
    }

    protected void animateIn(View view, int duration) {
        // Made visible first, since fading alpha alone would not show a GONE or INVISIBLE view.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animator.setDuration(duration);
        animator.start();
    }

    protected Animator animateOut(View view, int duration) {
        // Visibility is left as is; the returned animator lets the caller hide the view or add a
        // step once it ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        animator.setDuration(duration);
        animator.start();
        return animator;
    }

    protected ObjectAnimator createRotateAnimator(View view, long duration) {
        if (view == null) {
            return null;
        }
        // Returned unstarted and unregistered; pass it to registerAnimator so that onDestroy ends
        // it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        // Turns on until it is ended: a long finite run, since Robolectric, the host of the tests,
        // cuts INFINITE to a single repeat.
        animator.setRepeatCount(1000);
        return animator;
    }

    protected void registerAnimator(Animator animator) {
        animators.add(animator);
    }

    protected static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
