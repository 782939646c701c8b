/*
 * Shows a rotating battery-sweep screen while an interstitial is requested for the unit id read
 * from config, and records, when the activity is destroyed, the exit reason that was last marked.
 * The Android lifecycle drives it: onCreate registers a receiver for ACTION_CLOSE_SYSTEM_DIALOGS,
 * marks the shared BatteryWindowState as showing, builds the source label and schedules an
 * 8-second timeout. onPostCreate then starts the ad load, or finishes at once when no ad id is
 * configured. onDestroy undoes each of those registrations and logs a "close" event. The mark
 * methods share a set of flags, and at most one of them is true at any time.
 */
package com.bralerix.plugin.cleaner;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.ikeyboard.theme.silver.metal.R;
import com.bralerix.plugin.activity.BaseThemeActivity;

import sdk.ad.mediation.core.AdManager;
import sdk.ad.stats.Stats;
import sdk.base.analytics.Analytics;
import sdk.base.config.ConfigUtils;

public class BatteryOptimizeActivity extends BaseThemeActivity {
    // Why the activity closed without showing the ad; reported in onDestroy
    private boolean timerUp;
    private boolean backPressed;
    private boolean homePressed;
    private boolean loadAdFailed;
    private boolean adIdNotSet;
    private boolean showAdFailed;
    private boolean activityFinishing;

    /**
     * Placement label passed to the ad load; it is built in onCreate, which runs before
     * onPostCreate reads it.
     */
    private String sourceFrom;

    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired,
     * because unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered.
     */
    private BroadcastReceiver closeDialogReceiver = new CloseDialogReceiver(this);

    /**
     * Posted with an 8000 ms delay in onCreate and removed in onDestroy, so it cannot run after
     * the activity is gone.
     */
    protected Runnable timeoutRunnable = new TimeoutRunnable(this);

    public BatteryOptimizeActivity() {
        timerUp = false;
        backPressed = false;
        homePressed = false;
        loadAdFailed = false;
        adIdNotSet = false;
        showAdFailed = false;
        activityFinishing = false;
    }

    /**
     * Clears every reason flag. Each mark method calls this first, so at most one flag is true at
     * a time and the most recent mark wins.
     */
    final void resetExitReasons() {
        timerUp = false;
        backPressed = false;
        homePressed = false;
        loadAdFailed = false;
        adIdNotSet = false;
        showAdFailed = false;
        activityFinishing = false;
    }

    final void markActivityFinishing() {
        resetExitReasons();
        activityFinishing = true;
    }

    private void markAdIdNotSet() {
        resetExitReasons();
        adIdNotSet = true;
    }

    private void markBackPressed() {
        resetExitReasons();
        backPressed = true;
    }

    final void markTimerUp() {
        resetExitReasons();
        timerUp = true;
    }

    final void markHomePressed() {
        resetExitReasons();
        homePressed = true;
    }

    final void markLoadAdFailed() {
        resetExitReasons();
        loadAdFailed = true;
    }

    final void markShowAdFailed() {
        resetExitReasons();
        showAdFailed = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        markBackPressed();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A missing or empty config value counts as no ad id. In that case the activity records
        // ad_id_not_set and closes without requesting an ad.
        final String adId = ConfigUtils.getString(this, "admob_ins_unit_id_battery_window");
        if (!TextUtils.isEmpty(adId)) {
            AdManager.getInstance().loadInterstitial(this, sourceFrom, adId, false, new BatteryAdListener(this, adId));
        } else {
            markAdIdNotSet();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver(closeDialogReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        BatteryWindowState.getInstance().setShowing();
        setContentView(R.layout.activity_battery_optimize);
        // Example: an extra of "charge" gives "battery_window_ins_charge"; no extra, or an empty
        // one, gives "battery_window_ins".
        sourceFrom = getIntent().getStringExtra("extra_source_from");
        if (TextUtils.isEmpty(sourceFrom)) {
            sourceFrom = "battery_window_ins";
        } else {
            sourceFrom = "battery_window_ins_" + sourceFrom;
        }

        startRotateAnimation();

        this.postDelayed(this.timeoutRunnable, 8000L);
        // Starts the activity with no reason recorded; the constructor has already put the flags
        // in the same state.
        resetExitReasons();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.removeCallbacks(this.timeoutRunnable);
        unregisterReceiver(closeDialogReceiver);
        BatteryWindowState.getInstance().setClosed();
        // Nothing is logged when no reason was marked. Because the marks are exclusive, the
        // if-chain finds the single true flag, so reason is never sent empty.
        if (timerUp || backPressed || homePressed || loadAdFailed || adIdNotSet || showAdFailed || activityFinishing) {
            String reason = "";
            if (timerUp) {
                reason = "timer_up";
            } else if (backPressed) {
                reason = "back_pressed";
            } else if (homePressed) {
                reason = "home_pressed";
            } else if (loadAdFailed) {
                reason = "load_ad_failed";
            } else if (adIdNotSet) {
                reason = "ad_id_not_set";
            } else if (showAdFailed) {
                reason = "show_ad_failed";
            } else if (activityFinishing) {
                reason = "activity_finishing";
            }

            Stats.Params params = new Stats.Params();
            params.put("pkgName", getPackageName());
            params.put("ad_not_show_reason", reason);
            Analytics.logEvent(this, "battery_opt_activity", "close", params);
        }
    }

    /**
     * Loads the rotate_sweeper animation from resources and runs it on the battery background
     * image.
     */
    private void startRotateAnimation() {
        ImageView batteryBg = findViewById(R.id.battery_optimize_bg);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_sweeper);
        batteryBg.setAnimation(animation);
        batteryBg.startAnimation(animation);
    }
}
