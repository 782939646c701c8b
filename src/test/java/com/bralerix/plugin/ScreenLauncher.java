/*
 * Packaged as a JUnit test so that RobolectricTestRunner hosts the run; all input comes from
 * system properties and all output goes to standard output.
 */
package com.bralerix.plugin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric stands in for Android. Starts the activity named by -Dactivity with the
 * extras of -Dextras (key=value,...; a number goes in as an int), lets the clock run for -Dseconds,
 * then prints the visible views and the log lines.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLauncher {
    @Test
    public void start() throws Exception {
        FrameClock.pauseFrames();
        // -Dactivity has no default and must name an Activity subclass on the test classpath.
        Class<? extends Activity> type = Class.forName(System.getProperty("activity")).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // With no extras the split yields one empty entry, which the = check skips; the limit of 2
        // keeps later = signs in the value, so "tab=1,from=apply" puts int 1 and string "apply".
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.contains("=")) {
                String[] pair = extra.split("=", 2);
                if (pair[1].matches("-?\\d+")) {
                    intent.putExtra(pair[0], Integer.parseInt(pair[1]));
                } else {
                    intent.putExtra(pair[0], pair[1]);
                }
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // Default 5 seconds: run(5000) moves 313 frames, 5008 ms.
        FrameClock.run(1000 * Long.getLong("seconds", 5));
        Activity activity = controller.get();
        System.out.println("== screen of " + activity.getLocalClassName() + (activity.isFinishing() ? " (finished)" : ""));
        print(activity.getWindow().getDecorView());
        // A screen that finished itself is taken through pause, stop and destroy after printing,
        // so its teardown log lines land in the log section.
        if (activity.isFinishing()) {
            controller.pause().stop().destroy();
        }
        System.out.println("== log");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }

    private static void print(View view) {
        // A hidden or fully transparent view is skipped with its whole subtree.
        if (!view.isShown() || view.getAlpha() == 0f) {
            return;
        }
        // Only views with an id are printed, by resource entry name, with TextView text in quotes;
        // children are visited either way.
        if (view.getId() != View.NO_ID) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
