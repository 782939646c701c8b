/*
 * When run, records that the timer ran out and then finishes the battery window activity; it
 * carries no state of its own.
 */
package com.bralerix.plugin.cleaner;

/**
 * Closes the battery window when no ad came in time.
 */
class TimeoutRunnable implements Runnable {
    final BatteryOptimizeActivity activity;

    TimeoutRunnable(BatteryOptimizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.markTimerUp();
        activity.finish();
    }
}
