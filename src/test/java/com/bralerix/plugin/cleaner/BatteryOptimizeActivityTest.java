/*
 * Tests that the battery window screen either shows the interstitial it loaded and finishes, or
 * finishes and logs why no ad showed. The ad and analytics classes here write to the Android log,
 * so the tests read ShadowLog by tag: "AdManager" holds load and show calls and "Analytics" holds
 * events. The unit id comes from a system property that the config class reads, so each test sets
 * it itself.
 */
package com.bralerix.plugin.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class BatteryOptimizeActivityTest {
    /**
     * ConfigUtils.getString prefixes keys with "config.", so this property holds the battery
     * window's interstitial unit id, and when it is unset the lookup reads as "".
     */
    private static final String UNIT_KEY = "config.admob_ins_unit_id_battery_window";

    @After
    public void clearUnit() {
        // Clearing the property keeps one test's unit id from reaching later tests. closeReason's
        // ad_id_not_set case depends on the id being unset.
        System.clearProperty(UNIT_KEY);
    }

    /**
     * Returns only the message text of each entry for the tag, in logged order, so assertions can
     * compare whole lists.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void showsTheLoadedInterstitialAndLogsNothing() {
        // A non-empty id makes AdManager record the unit and post onAdLoaded instead of
        // onAdFailed.
        System.setProperty(UNIT_KEY, "unit-battery");
        // The "notify" source extra shows up in the load source, as battery_window_ins_notify.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatteryOptimizeActivity.class)
                .putExtra("extra_source_from", "notify");
        // setup() runs the lifecycle through postCreate and starts the load. AdManager posts its
        // callback to the main looper, so nothing has been shown yet.
        ActivityController<BatteryOptimizeActivity> controller = Robolectric.buildActivity(BatteryOptimizeActivity.class, intent).setup();
        assertTrue(BatteryWindowState.getInstance().showing);
        // Running the posted onAdLoaded shows the ad, which takes the unit out of AdManager, and
        // finishes the screen.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(controller.get().isFinishing());
        assertEquals(List.of("load interstitial unit-battery from battery_window_ins_notify",
                "show interstitial unit-battery at battery_window"), logs("AdManager"));
        controller.pause().stop().destroy();
        assertFalse(BatteryWindowState.getInstance().showing);
        // A shown ad logs no not-shown-reason event.
        assertTrue(logs("Analytics").isEmpty());
    }

    // Creates the screen, which starts no load before onPostCreate, runs close and destroys it.
    private static String closeReason(Consumer<ActivityController<BatteryOptimizeActivity>> close) {
        // Clearing the log makes index 0 below this call's own Analytics event.
        ShadowLog.clear();
        ActivityController<BatteryOptimizeActivity> controller = Robolectric.buildActivity(BatteryOptimizeActivity.class).create();
        close.accept(controller);
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        String event = logs("Analytics").get(0);
        // Params print as a LinkedHashMap, "{k=v, ...}", so this takes the text after the 19
        // characters of "ad_not_show_reason=" up to, but not including, the closing brace. For
        // example, "...{ad_not_show_reason=timer_up}" gives "timer_up". The reason must therefore
        // be the last param.
        return event.substring(event.indexOf("ad_not_show_reason=") + 19, event.length() - 1);
    }

    @Test
    public void logsWhyNoAdShowed() {
        // No unit property is set here, so the config lookup returns an empty id.
        assertEquals("ad_id_not_set", closeReason(controller -> controller.postCreate(null)));
        assertEquals("back_pressed", closeReason(controller -> controller.get().onBackPressed()));
        assertEquals("home_pressed", closeReason(controller -> {
            // ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey" is the broadcast Android sends for
            // the home key. Idling the looper delivers it to the screen's receiver.
            controller.get().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
            shadowOf(Looper.getMainLooper()).idle();
        }));
        // Moving the clock 8 seconds fires the screen's close timer without any ad callback.
        assertEquals("timer_up", closeReason(controller -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))));
        assertEquals("load_ad_failed", closeReason(controller -> new BatteryAdListener(controller.get(), "unit-battery").onAdFailed()));
        // "not-loaded" was never passed to loadInterstitial, so showInterstitial finds nothing and
        // returns false.
        assertEquals("show_ad_failed", closeReason(controller -> new BatteryAdListener(controller.get(), "not-loaded").onAdLoaded()));
        // Finishing before onAdLoaded makes the listener report activity_finishing rather than
        // trying to show.
        assertEquals("activity_finishing", closeReason(controller -> {
            controller.get().finish();
            new BatteryAdListener(controller.get(), "unit-battery").onAdLoaded();
        }));
    }
}
