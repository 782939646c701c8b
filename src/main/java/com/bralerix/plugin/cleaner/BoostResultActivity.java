/*
 * Memory-boost variant of the result screen: it counts up a boosted-memory figure while stars,
 * shooting stars and a shaking rocket loop, then plays a rocket launch sequence and reveals the
 * done views, the ad and the result. The looping sets are kept in runningAnimators so that
 * prepareLaunch can end them before takeoff. The launch stages are the package-visible methods
 * launchRocket, moveRocketOut, hideRocketShowBoosting and finishBoost, and each one hands the
 * events of its main animator to a listener class. Two flags coordinate with the end of cleaning:
 * resultReady, set in onCleanFinished, and doneAnimationsStarted, set when the done views appear.
 * Together they make the ad and result come in after whichever of the two finishes last.
 */
package com.bralerix.plugin.cleaner;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.ikeyboard.theme.silver.metal.R;
import com.bralerix.plugin.manager.BoostStateManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import sdk.ad.mediation.core.NativeAdPosition;

public class BoostResultActivity extends BaseResultActivity {
    /**
     * Holds only the looping sets made by shakeView, floatView and wobbleView. The counter
     * animator is registered with the base class instead, so cancelAnimations does not end it.
     */
    private final List<Animator> runningAnimators;
    /**
     * Each id array is resolved in initViews into a view array of the same length and order.
     */
    private static final int[] starIds = {
            R.id.start1, R.id.start2, R.id.start3, R.id.start4
    };
    private static final int[] shootingStarIds = {
            R.id.shooting_start1, R.id.shooting_start2, R.id.shooting_start3, R.id.shooting_start4
    };
    private View[] starViews;
    private View[] shootingStarViews;
    private View rocketView;
    private View backgroundCloudView;
    private View foregroundCloudView;
    private View rocketJetView;
    TextView boostingUnitText;
    TextView boostingNumText;
    private View boostingContainer;
    private View descriptionText;
    private View doneIcon;
    private TextView boostedSizeText;
    /**
     * Set in showDoneViews. It tells onCleanFinished that the launch sequence already ended
     * without a result, so onCleanFinished must swap the boost views for the result itself.
     */
    private boolean doneAnimationsStarted = false;
    /**
     * Holds the value from loadData until onCleanFinished replaces it with a random figure;
     * startCounter counts up to whatever value it holds at that moment.
     */
    private int boostedMemory;
    private boolean resultReady = false;
    private boolean cancelled = false;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, BoostResultActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public BoostResultActivity() {
        runningAnimators = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        super.initViews();

        rocketView = findViewById(R.id.rocketIV);

        starViews = new View[starIds.length];
        for (int i = 0; i < starIds.length; i++) {
            starViews[i] = findViewById(starIds[i]);
        }

        shootingStarViews = new View[shootingStarIds.length];
        for (int i = 0; i < shootingStarIds.length; i++) {
            shootingStarViews[i] = findViewById(shootingStarIds[i]);
        }

        boostingContainer = findViewById(R.id.boostingContainer);
        boostingNumText = findViewById(R.id.boostingNumTV);
        boostingUnitText = findViewById(R.id.boostingUnitTV);
        descriptionText = findViewById(R.id.descTV);
        backgroundCloudView = findViewById(R.id.backgroundCloudIV);
        foregroundCloudView = findViewById(R.id.foregroundCloudIV);
        rocketJetView = findViewById(R.id.rocketJetIV);
        doneIcon = findViewById(R.id.doneIV);

        boostedSizeText = findViewById(R.id.boostedSizeTV);
        // Formats whatever boostedMemory holds at this point; onCleanFinished later overwrites
        // this text.
        boostedSizeText.setText(getString(R.string.memory_result, SizeFormatter.format(boostedMemory)));
    }

    @Override
    protected int getDoneDefaultAdPosition() {
        return NativeAdPosition.Native_Boost_done_Default.ordinal();
    }

    @Override
    protected int getProgressDefaultAdPosition() {
        return NativeAdPosition.Native_Boosting_Default.ordinal();
    }

    @Override
    protected int getDoneAdPosition() {
        return NativeAdPosition.Native_Boost_done.ordinal();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boost_result;
    }

    @Override
    protected int getProgressAdPosition() {
        return NativeAdPosition.Native_Boosting.ordinal();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The estimator's value is truncated to int here.
        boostedMemory = (int) OptimizeEstimator.getReleasableMemory();
    }

    @Override
    protected void setupResultViews() {

    }

    @Override
    protected void onCleanFinished() {
        resultReady = true;
        // The figure shown is random rather than measured. nextInt(100) gives 0 to 99, which is
        // raised to at least 30 and then scaled by 1048576 (1024 squared), so SizeFormatter
        // receives bytes. Example: a draw of 12 becomes 30, which is formatted from 31457280.
        boostedMemory = new Random(System.currentTimeMillis()).nextInt(100);
        if (boostedMemory < 30) {
            boostedMemory = 30;
        }
        boostedSizeText.setText(getString(R.string.memory_result, SizeFormatter.format(boostedMemory * 1048576L)));
        onResultReady();

        // If finishBoost already ran without a result, the done views are showing; they fade out
        // over 100 ms while the ad and result fade in over 400 ms. Otherwise finishBoost calls
        // startDoneAnimations when the launch ends.
        if (doneAnimationsStarted) {
            fadeOutBoostViews(100);
            startDoneAnimations(400);
        }

        // Reports the finished boost to the shared BoostStateManager after the views are updated.
        BoostStateManager.getInstance().onBoostFinished();
    }

    @Override
    protected void startCleaningAnimation() {
        // Starts four independent effects. All of them except the counter loop until prepareLaunch
        // ends them.
        startCounter();
        animateStars();
        animateShootingStars();
        shakeView(rocketView);
    }

    /**
     * The loops are ended first because shakeView also animates the rocket's translationY, which
     * the takeoff is about to drive.
     */
    final void prepareLaunch() {
        cancelAnimations();
        fadeOutViews();
        animateRocketTakeoff();
    }

    final void launchRocket() {
        // The rocket slides from the takeoff offset (the jet's bottom minus its own bottom) back
        // to 0, while the jet slides up from one jet height below its place; both take 200 ms.
        Animator animator = translateView(rocketView, rocketJetView.getBottom() - rocketView.getBottom(), 0, 200);
        translateView(rocketJetView, rocketJetView.getHeight(), 0, 200);
        fadeInView(backgroundCloudView, 200);
        fadeInView(foregroundCloudView, 200);
        animator.addListener(new RocketLaunchListener(this));
    }

    final void moveRocketOut() {
        // Translating by minus the rocket's bottom puts its bottom edge at the parent's top, so
        // the rocket ends fully above the parent, in 200 ms.
        Animator moveRocketAway = translateView(rocketView, 0, -rocketView.getBottom(), 200);
        moveRocketAway.addListener(new RocketMoveOutListener(this));
    }

    final void hideRocketShowBoosting() {
        rocketView.setVisibility(View.GONE);
        // The jet's animator drives the next stage; the clouds fade on their own, with 100 ms and
        // 200 ms delays.
        Animator jetAnimator = animateOut(rocketJetView, 200);
        fadeOutView(backgroundCloudView, 200, 100);
        fadeOutView(foregroundCloudView, 200, 200);

        jetAnimator.addListener(new RocketJetFadeListener(this));
    }

    final void finishBoost() {
        rocketJetView.setVisibility(View.GONE);
        // If cleaning has already finished, the ad and result come in directly. Otherwise the
        // boosting views and done icon are shown, and onCleanFinished completes the reveal.
        if (resultReady) {
            startDoneAnimations(400);
        } else {
            showDoneViews(400);
        }
    }

    private void animateRocketTakeoff() {
        // Moves the rocket from rest by the gap between the jet's bottom and its own bottom over
        // 200 ms; launchRocket later brings it back from this same offset.
        ObjectAnimator takeoffAnimation = ObjectAnimator.ofFloat(rocketView, "translationY", 0, rocketJetView.getBottom() - rocketView.getBottom());
        takeoffAnimation.setDuration(200).setInterpolator(new LinearInterpolator());
        takeoffAnimation.setRepeatCount(0);
        takeoffAnimation.addListener(new RocketTakeoffListener(this));
        takeoffAnimation.start();
    }

    private void fadeOutViews() {
        for (View star : starViews) {
            // A 10 ms duration makes these fades nearly instant.
            animateOut(star, 10);
        }
        for (View star : shootingStarViews) {
            animateOut(star, 10);
        }
        animateOut(boostingContainer, 10);
        animateOut(descriptionText, 10);
    }

    private void cancelAnimations() {
        // Each set is ended, then the list is cleared so a second call has nothing left to end.
        for (Animator runningAnimator : runningAnimators) {
            runningAnimator.end();
        }
        runningAnimators.clear();
    }

    private void startCounter() {
        // Counts from 0 to the current boostedMemory over 15 s. BoostCounterUpdateListener
        // receives each step, and BoostCounterListener receives the lifecycle events.
        ValueAnimator amountAnimator = ValueAnimator.ofInt(0, boostedMemory);
        amountAnimator.setDuration(15000);
        amountAnimator.addUpdateListener(new BoostCounterUpdateListener(this));
        amountAnimator.addListener(new BoostCounterListener(this));
        amountAnimator.start();
        registerAnimator(amountAnimator);
    }

    private void shakeView(View view) {
        // Jitters the view 10 px each way and pulses it to 90% size in 200 ms cycles. The
        // translations use REVERSE so the motion does not jump; the scales already end at 1 and
        // keep the default restart mode.
        ObjectAnimator translateXAnimator = ObjectAnimator.ofFloat(view, "translationX", -10f, 0, 10f);
        translateXAnimator.setDuration(200).setInterpolator(new LinearInterpolator());
        translateXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        translateXAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(view, "translationY", 10f, 0, -10f);
        translateYAnimator.setDuration(200).setInterpolator(new LinearInterpolator());
        translateYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        translateYAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f, 1f);
        scaleXAnimator.setDuration(200).setInterpolator(new LinearInterpolator());
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f, 1f);
        scaleYAnimator.setDuration(200).setInterpolator(new LinearInterpolator());
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateXAnimator, translateYAnimator, scaleXAnimator, scaleYAnimator);
        animatorSet.start();
        runningAnimators.add(animatorSet);
    }

    private void animateStars() {
        for (View star : starViews) {
            wobbleView(star);
        }
    }

    private void animateShootingStars() {
        for (View star : shootingStarViews) {
            floatView(star);
        }
    }

    private void floatView(View view) {
        // Values are random per view: a drop of 500 to 799 px, a start delay of 200 to 399 ms and
        // a cycle of 500 to 699 ms. Alpha runs over twice the cycle, so at the end of the first
        // drop the view is only half faded.
        int moveDistance = random.nextInt(300) + 500;
        long startDelay = random.nextInt(200) + 200;
        long duration = random.nextInt(200) + 500;
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, moveDistance);
        yAnimator.setDuration(duration).setInterpolator(new LinearInterpolator());
        yAnimator.setStartDelay(startDelay);
        yAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        yAnimator.setRepeatMode(ObjectAnimator.RESTART);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0);
        alphaAnimator.setDuration(duration * 2).setInterpolator(new LinearInterpolator());
        alphaAnimator.setStartDelay(startDelay);
        alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(yAnimator, alphaAnimator);
        animatorSet.start();
        runningAnimators.add(animatorSet);
    }

    private void wobbleView(View view) {
        // Values are random per view: a rotation swing of 5 to 10 degrees, alpha passing 0.2 to
        // 0.5 on its way to 0, and a scale that dips to 0.1 to 0.5. All cycles are 400 ms.
        int rotationDegree = random.nextInt(6) + 5;
        float alphaDegree = (random.nextInt(4) + 2) * 0.1f;
        float scaleDegree = (random.nextInt(5) + 1) * 0.1f;
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", -rotationDegree, 0, rotationDegree);
        rotateAnimator.setDuration(400).setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, alphaDegree, 0);
        alphaAnimator.setDuration(400).setInterpolator(new LinearInterpolator());
        alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        alphaAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, scaleDegree, 1f);
        scaleXAnimator.setDuration(400).setInterpolator(new LinearInterpolator());
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, scaleDegree, 1f);
        scaleYAnimator.setDuration(400).setInterpolator(new LinearInterpolator());
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(rotateAnimator, alphaAnimator, scaleXAnimator, scaleYAnimator);
        animatorSet.start();
        runningAnimators.add(animatorSet);
    }

    private Animator translateView(View view, int startY, int endY, int duration) {
        // Makes the view visible before moving it, and returns the already started animator so
        // callers can attach listeners to it.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator translateUpAnimator = ObjectAnimator.ofFloat(view, "translationY", startY, endY);
        translateUpAnimator.setDuration(duration).setInterpolator(new LinearInterpolator());
        translateUpAnimator.setRepeatCount(0);
        translateUpAnimator.start();
        return translateUpAnimator;
    }

    /**
     * Fades alpha from 1 to 0 after the given delay on a decelerating curve. Visibility is not
     * changed, so the view ends up transparent but still VISIBLE.
     */
    private Animator fadeOutView(View view, int duration, int delay) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0);
        alphaAnimator.setStartDelay(delay);
        alphaAnimator.setInterpolator(new DecelerateInterpolator());
        alphaAnimator.setDuration(duration);
        alphaAnimator.start();
        return alphaAnimator;
    }

    /**
     * Sets doneAnimationsStarted so that onCleanFinished knows to replace these views when the
     * result arrives.
     */
    private void showDoneViews(int duration) {
        fadeInView(boostingContainer, duration);
        fadeInView(descriptionText, duration);
        animateIn(doneIcon, duration);
        doneAnimationsStarted = true;
    }

    /**
     * Alpha always restarts at 0, so a view that is already showing blinks out and then fades back
     * in.
     */
    private void fadeInView(View v, int duration) {
        v.setVisibility(View.VISIBLE);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(v, "alpha", 0, 1f);
        alphaAnimator.setInterpolator(new AccelerateInterpolator());
        alphaAnimator.setDuration(duration);
        alphaAnimator.start();
    }

    /**
     * adContainer and resultContainer are inherited from the base class.
     */
    private void startDoneAnimations(int duration) {
        animateIn(adContainer, duration);
        fadeInView(resultContainer, duration);
    }

    private void fadeOutBoostViews(int duration) {
        animateOut(boostingContainer, duration);
        animateOut(descriptionText, duration);
        animateOut(doneIcon, duration);
    }
}
