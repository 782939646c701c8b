/*
 * Tests the battery result screen. It shows a cleaning view first, then a done view with the
 * battery time saved, worked out from a meminfo file the test writes. Frames are paused before the
 * screen is built, and FrameClock.run steps the animation, so each check sees a known stage.
 */
package com.bralerix.plugin.cleaner;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.bralerix.plugin.FrameClock;
import com.ikeyboard.theme.silver.metal.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatteryResultActivityTest {
    @Rule
    public FakeMeminfo meminfo = new FakeMeminfo();

    /**
     * Total is always 4,000,000 kB, so availableKb alone sets the memory in use. The method checks
     * the cleaning stage right after setup and the done stage after 5000 of FrameClock, then
     * returns the screen for further checks.
     */
    private BatteryResultActivity runScreen(long availableKb, Intent intent) throws Exception {
        meminfo.write(4000000, availableKb);
        FrameClock.pauseFrames();
        BatteryResultActivity activity = Robolectric.buildActivity(BatteryResultActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.cleaningContainer.getVisibility());
        assertEquals(View.INVISIBLE, activity.resultContainer.getVisibility());
        FrameClock.run(5000);
        assertEquals(View.GONE, activity.cleaningContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.doneContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.resultContainer.getVisibility());
        return activity;
    }

    private static int visibility(BatteryResultActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void cleansThenShowsTheSavedTimeAndTheDoneAd() throws Exception {
        // A quarter of 3,000,000 kB in use is 768,000,000 bytes: 91 minutes at 8 MB a minute.
        BatteryResultActivity activity = runScreen(1000000, new Intent());
        // 91 saved minutes split into 1 hour and 31 minutes.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_hour_value)).getText().toString());
        assertEquals("31", ((TextView) activity.findViewById(R.id.tv_minute_value)).getText().toString());
        // When a saved time is shown, the optimized description stays hidden.
        assertEquals(View.GONE, visibility(activity, R.id.optimizedDescriptionTV));
        int green = activity.getColor(R.color.green_gradient_bottom);
        // The inflated ad layout's call-to-action button gets the green gradient's bottom color,
        // and the status bar gets its top color.
        assertEquals(green, ((ColorDrawable) activity.adContainer.findViewById(R.id.ad_cta_btn).getBackground()).getColor());
        assertEquals(activity.getColor(R.color.green_gradient_top), activity.getWindow().getStatusBarColor());
    }

    @Test
    public void showsTheDescriptionAloneForNoSavedTimeOrADirectStart() throws Exception {
        // The first case has available equal to total, so nothing is in use and 0 minutes are
        // saved. The second would save 91 minutes but starts with "direct" set. Both must show
        // only the optimized description.
        for (BatteryResultActivity activity : new BatteryResultActivity[] {
                runScreen(4000000, new Intent()), runScreen(1000000, new Intent().putExtra("direct", true))}) {
            assertEquals(View.VISIBLE, visibility(activity, R.id.optimizedDescriptionTV));
            assertEquals(View.GONE, visibility(activity, R.id.resultDescriptionTV));
            assertEquals(View.GONE, visibility(activity, R.id.tv_hour_value));
            assertEquals(View.GONE, visibility(activity, R.id.tv_minute_value));
        }
    }
}
