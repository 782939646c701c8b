package sdk.base.analytics;

import android.content.Context;
import android.util.Log;

import sdk.ad.stats.Stats;

/**
 * Stand-in for the analytics SDK: an event goes to the log instead of a server.
 */
public class Analytics {
    public static void logEvent(Context context, String category, String action, Stats.Params params) {
        Log.i("Analytics", category + " " + action + " " + params);
    }
}
