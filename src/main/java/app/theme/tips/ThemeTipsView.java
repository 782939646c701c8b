/*
 * Sets the tips title to the app name followed by " enabled!", then slides the view in through a
 * TipsAnimation built with fixed timing.
 */
package app.theme.tips;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.ikeyboard.theme.silver.metal.R;

public class ThemeTipsView {
    public static void showEnabledTips(View root) {
        TextView title = root.findViewById(R.id.tv_tips_title);
        title.setText(title.getResources().getString(R.string.app_name) + " enabled!");
        // clearAnimation cancels any animation still running, so repeated calls restart the slide
        // rather than stack.
        root.clearAnimation();
        // Because reverse is false, after a 2000 ms delay the top margin grows over 300 ms from 0
        // to the origin dimension, eased by FastOutSlowIn.
        root.startAnimation(createTipsAnimation(root, false, 2000));
    }

    private static Animation createTipsAnimation(View root, boolean reverse, long startOffset) {
        Animation animation = new TipsAnimation(root, reverse);
        animation.setStartOffset(startOffset);
        animation.setDuration(300);
        animation.setInterpolator(new FastOutSlowInInterpolator());
        return animation;
    }
}
