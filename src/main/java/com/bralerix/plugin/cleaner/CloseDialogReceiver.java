/*
 * Filters close-system-dialogs broadcasts down to the home key case, then records it and finishes
 * the activity.
 */
package com.bralerix.plugin.cleaner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the battery window when the home key closes the system dialogs.
 */
class CloseDialogReceiver extends BroadcastReceiver {
    final BatteryOptimizeActivity activity;

    CloseDialogReceiver(BatteryOptimizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other reasons for the same broadcast, or any other action, leave the window open.
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && "homekey".equals(intent.getStringExtra("reason"))) {
            activity.markHomePressed();
            activity.finish();
        }
    }
}
