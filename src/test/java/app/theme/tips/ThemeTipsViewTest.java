/*
 * Drives the enabled-tips view frame by frame: it must show its title at once, sit at a top margin
 * of 0 about two seconds in, and be back at the origin dimension half a second later.
 */
package app.theme.tips;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralerix.plugin.FrameClock;
import com.bralerix.plugin.themestore.activity.LauncherThemeStoreActivity;
import com.ikeyboard.theme.silver.metal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeTipsViewTest {
    @Test
    public void showsTheTitleThenSlidesToTheOriginPosition() {
        // Paused before the activity exists, so no frame runs until FrameClock.run moves the
        // clock.
        FrameClock.pauseFrames();
        Activity activity = Robolectric.buildActivity(LauncherThemeStoreActivity.class).setup().get();
        activity.setContentView(R.layout.theme_enabled_tips);
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The tips view is the first child of the layout's root.
        View tips = ((ViewGroup) root).getChildAt(0);

        ThemeTipsView.showEnabledTips(tips);
        assertEquals("Keyboard Theme enabled!", ((TextView) tips.findViewById(R.id.tv_tips_title)).getText().toString());
        // run(1900) advances 119 frames of 16 ms, 1904 ms in all.
        FrameClock.run(1900);
        assertEquals(0, ((ViewGroup.MarginLayoutParams) tips.getLayoutParams()).topMargin);
        FrameClock.run(500);
        int origin = (int) activity.getResources().getDimension(R.dimen.theme_enabled_tips_view_origin_pos);
        assertEquals(origin, ((ViewGroup.MarginLayoutParams) tips.getLayoutParams()).topMargin);
    }
}
