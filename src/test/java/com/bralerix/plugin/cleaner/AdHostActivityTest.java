/*
 * Checks that AdHostActivity shows the interstitial of its position, falls back to the unit of
 * unit_id, and sets the splash transition only when an ad is shown. Tests set unit ids as config.
 * system properties and read shown ads back from AdManager's log lines.
 */
package com.bralerix.plugin.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ikeyboard.theme.silver.metal.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdHostActivityTest {
    @After
    public void clearUnits() {
        // Cleared after each test so a unit set here cannot reach the next one.
        System.clearProperty("config.admob_ins_unit_id_1");
        System.clearProperty("config.admob_ins_unit_id_9");
    }

    // Hosts the interstitial of position 1 at placement 2, with unit 9 to fall back on.
    private static ShadowActivity host() {
        Intent intent = new Intent().putExtra("position", 1).putExtra("placement", 2).putExtra("unit_id", 9);
        AdHostActivity activity = Robolectric.buildActivity(AdHostActivity.class, intent).setup().get();
        // Runs work posted to the main looper so the load can answer before the checks; the screen
        // must still be open.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        return shadowOf(activity);
    }

    private static List<String> shown() {
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdManager")) {
            if (item.msg.startsWith("show ")) {
                shown.add(item.msg);
            }
        }
        return shown;
    }

    @Test
    public void showsTheInterstitialOfThePosition() {
        System.setProperty("config.admob_ins_unit_id_1", "unit-main");
        System.setProperty("config.admob_ins_unit_id_9", "unit-fallback");
        ShadowActivity host = host();
        // With both units set, the position's unit wins and placement 2 is reported.
        assertEquals(List.of("show interstitial unit-main at 2"), shown());
        assertEquals(R.anim.splash_animation_in, host.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.splash_animation_out, host.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void fallsBackToTheUnitIdWhenThePositionFails() {
        System.setProperty("config.admob_ins_unit_id_9", "unit-fallback");
        ShadowActivity host = host();
        assertEquals(List.of("show interstitial unit-fallback at 2"), shown());
        assertEquals(R.anim.splash_animation_in, host.getPendingTransitionEnterAnimationResourceId());

        clearUnits();
        // Both units and the log are reset, so the second host sees no unit and no earlier show
        // line.
        ShadowLog.clear();
        // -1 is what the shadow reports when no pending transition was set.
        assertEquals(-1, host().getPendingTransitionEnterAnimationResourceId());
        assertEquals(List.of(), shown());
    }
}
