/*
 * Gives each screen its own main-looper Handler for delayed work.
 */
package com.bralerix.plugin.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Base of every screen: runs delayed work on the main looper.
 */
public class BaseThemeActivity extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Drops every pending post of this same Runnable instance on this screen's handler; posts made
     * through other handlers stay.
     */
    public void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
