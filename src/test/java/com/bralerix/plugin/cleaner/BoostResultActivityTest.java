/*
 * Tests the boost result screen with frames paused. A counter runs up to the memory that can be
 * freed, worked out from the test's meminfo. Then the rocket is hidden and the result and ad show.
 * Steps of FrameClock.run check one point partway through and one after the end.
 */
package com.bralerix.plugin.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.bralerix.plugin.FrameClock;
import com.bralerix.plugin.manager.BoostStateManager;
import com.ikeyboard.theme.silver.metal.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoostResultActivityTest {
    @Rule
    public FakeMeminfo meminfo = new FakeMeminfo();

    @Test
    public void countsLaunchesTheRocketThenShowsTheFreedSize() throws Exception {
        // A quarter of 1,000,000 kB in use: 256,000,000 bytes, 244.1 MB.
        meminfo.write(2000000, 1000000);
        FrameClock.pauseFrames();
        BoostResultActivity activity = Robolectric.buildActivity(BoostResultActivity.class).setup().get();
        // At this point the counter must be partway: above 0 and below its final 244.1, still in
        // MB, with the result not yet shown.
        FrameClock.run(7500);
        float halfway = Float.parseFloat(activity.boostingNumText.getText().toString());
        assertTrue(halfway > 0 && halfway < 244.1f);
        assertEquals("MB", activity.boostingUnitText.getText().toString());
        assertEquals(View.INVISIBLE, activity.resultContainer.getVisibility());

        // This step adds another 10000, for 17500 in all, and brings the counter to the full
        // figure.
        FrameClock.run(10000);
        assertEquals("244.1", activity.boostingNumText.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.rocketIV).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rocketJetIV).getVisibility());
        assertEquals(View.VISIBLE, activity.resultContainer.getVisibility());
        assertEquals(1f, activity.adContainer.getAlpha(), 0f);
        String freed = ((TextView) activity.findViewById(R.id.boostedSizeTV)).getText().toString();
        // The freed text must be a whole MB value from 30.0 to 99.0, so it is not the 244.1 on the
        // counter.
        assertTrue(freed, freed.matches("[3-9][0-9]\\.0 MB freed"));
        // Finishing the boost records a finish time in BoostStateManager.
        assertTrue(BoostStateManager.getInstance().lastBoostFinishedTime > 0);
    }
}
