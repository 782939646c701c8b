/*
 * Battery variant of the result screen: it supplies BaseResultActivity with its layout, its native
 * ad positions and its hooks, shows the estimated time saved, and runs rotation and flip
 * animations. The base class calls the overridden hooks. startCleaningAnimation spins the rotating
 * view, setupResultViews fills in the saved hours and minutes, and onCleanFinished sets
 * resultReady and, when animateOnDone is true, animates the done container out. animateOnDone is
 * also read by onAdViewAdded to choose how the result container is hidden.
 */
package com.bralerix.plugin.cleaner;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ikeyboard.theme.silver.metal.R;

import sdk.ad.mediation.core.NativeAdPosition;

public class BatteryResultActivity extends BaseResultActivity {

    private TextView batteryOptimizationText;
    View cleaningContainer;
    View doneContainer;
    boolean resultReady;
    boolean animateOnDone;
    private View rotatingView;
    private Typeface typeface;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this activity from a context that is not an
     * activity, such as a service or a receiver.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, BatteryResultActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void initViews() {
        super.initViews();

        cleaningContainer = findViewById(R.id.cleaningContainer);
        rotatingView = findViewById(R.id.rotatingIV);
        batteryOptimizationText = findViewById(R.id.batteryOptimizationTV);

        doneContainer = findViewById(R.id.doneContainer);
    }

    /**
     * Ad positions reach the base class as enum ordinals, so reordering NativeAdPosition changes
     * the numbers these methods return.
     */
    @Override
    protected int getDoneDefaultAdPosition() {
        return NativeAdPosition.Native_Battery_Boost_done_Default.ordinal();
    }

    @Override
    protected int getProgressDefaultAdPosition() {
        return NativeAdPosition.Native_Battery_Boosting_Default.ordinal();
    }

    @Override
    protected int getDoneAdPosition() {
        return NativeAdPosition.Native_Battery_Boost_done.ordinal();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battery_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tints the status bar with the top color of the green gradient; decorateAdView uses the
        // bottom color for the ad button.
        int statusBarColor = ContextCompat.getColor(this, R.color.green_gradient_top);
        setStatusBarColor(this, statusBarColor);
    }

    @Override
    protected int getProgressAdPosition() {
        return NativeAdPosition.Native_Battery_Boosting.ordinal();
    }

    @Override
    protected void loadData() {
        super.loadData();

    }

    @Override
    protected void setupResultViews() {
        // The saved time is in minutes. Example: 135 becomes 2 in the hour field and 15 in the
        // minute field.
        int powerSaving = OptimizeEstimator.getSavedMinutes();
        TextView tvHourText = findViewById(R.id.tv_hour_text);
        TextView tvMinuteText = findViewById(R.id.tv_minute_text);
        TextView tvHourValue = findViewById(R.id.tv_hour_value);
        TextView tvMinuteValue = findViewById(R.id.tv_minute_value);
        TextView tvResultDescription = findViewById(R.id.resultDescriptionTV);
        TextView tvOptimizedDescription = findViewById(R.id.optimizedDescriptionTV);
        // A zero estimate, or a "direct" extra of any value, replaces the numbers with the plain
        // optimized text.
        if (powerSaving == 0 || getIntent().hasExtra("direct")) {
            tvOptimizedDescription.setVisibility(TextView.VISIBLE);
            tvResultDescription.setVisibility(TextView.GONE);
            tvHourText.setVisibility(TextView.GONE);
            tvMinuteText.setVisibility(TextView.GONE);
            tvHourValue.setVisibility(TextView.GONE);
            tvMinuteValue.setVisibility(TextView.GONE);
        } else {
            tvOptimizedDescription.setVisibility(TextView.GONE);
            tvResultDescription.setVisibility(TextView.VISIBLE);
            tvHourText.setVisibility(TextView.VISIBLE);
            tvMinuteText.setVisibility(TextView.VISIBLE);
            tvHourValue.setVisibility(TextView.VISIBLE);
            tvMinuteValue.setVisibility(TextView.VISIBLE);
            tvHourText.setTypeface(typeface);
            tvMinuteText.setTypeface(typeface);
            tvHourValue.setTypeface(typeface);
            tvMinuteValue.setTypeface(typeface);
            int hours = powerSaving / 60;
            int minutes = powerSaving % 60;
            tvHourValue.setText(String.valueOf(hours));
            tvMinuteValue.setText(String.valueOf(minutes));
        }
        // The progress caption is hidden in both branches once results are shown.
        batteryOptimizationText.setVisibility(TextView.GONE);
    }

    @Override
    protected void onCleanFinished() {
        // resultReady is set before the base hook runs. If animateOnDone is true, the done
        // container also animates out over 320 ms, and DoneContainerListener receives its events.
        resultReady = true;
        onResultReady();
        if (animateOnDone) {
            animateOut(doneContainer, 320).addListener(new DoneContainerListener(this));
        }
    }

    @Override
    protected void startCleaningAnimation() {
        // createRotateAnimator may return null, in which case no spin runs. Otherwise one 900 ms
        // rotation starts, RotatingAnimatorListener gets its events, and the animator is
        // registered with the base class.
        ObjectAnimator objectAnimator = createRotateAnimator(rotatingView, 900L);
        if (objectAnimator != null) {
            objectAnimator.addListener(new RotatingAnimatorListener(this));
            objectAnimator.start();
            registerAnimator(objectAnimator);
        }
    }

    @Override
    protected void decorateAdView(View view) {
        // An ad view may be null or may lack the CTA button; both cases are skipped. Otherwise the
        // button is tinted with the bottom gradient color.
        if (view == null) {
            return;
        }
        TextView ctaBtn = view.findViewById(R.id.ad_cta_btn);
        if (ctaBtn != null) {
            ctaBtn.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.green_gradient_bottom));
        }
    }

    /**
     * The view is made visible first, because animating alpha alone cannot show a GONE view. Alpha
     * then fades from 0 to 1 over 400 ms.
     */
    final void fadeIn(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        alpha.setDuration(400).setInterpolator(new LinearInterpolator());
        alpha.start();
    }

    @Override
    protected void onAdViewAdded(View view) {
        super.onAdViewAdded(view);
        // GONE frees the result container's space in the layout while INVISIBLE keeps it;
        // animateOnDone decides which one is used.
        resultContainer.setVisibility(animateOnDone ? View.GONE : View.INVISIBLE);
    }

    /**
     * Flips the view in about its horizontal axis: rotationX goes from 90 to 0 (edge-on to flat)
     * while the view scales from half to full size, all over 320 ms.
     */
    final void flipIn(View v) {
        v.setVisibility(View.VISIBLE);
        ObjectAnimator rotationX = ObjectAnimator.ofFloat(v, "rotationX", 90f, 0);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", 0.5f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", 0.5f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(rotationX, scaleX, scaleY);
        set.setDuration(320).setInterpolator(new LinearInterpolator());
        set.start();
    }

    /**
     * Reverse of flipIn: flipInView is hidden at once, and flipOutView turns edge-on and shrinks
     * to half size over 320 ms. FlipOutListener receives both views along with the set's events.
     */
    private void flipOut(final View flipOutView, final View flipInView) {
        flipOutView.setVisibility(View.VISIBLE);
        flipInView.setVisibility(View.GONE);
        ObjectAnimator rotationX = ObjectAnimator.ofFloat(flipOutView,
                "rotationX", 0, 90f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(flipOutView, "scaleX",
                1f, 0.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(flipOutView, "scaleY",
                1f, 0.5f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(rotationX, scaleX, scaleY);
        set.setDuration(320).setInterpolator(new LinearInterpolator());
        set.addListener(new FlipOutListener(this, flipOutView, flipInView));
        set.start();
    }
}
