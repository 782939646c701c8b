/*
 * An animation that moves a view by rewriting its LinearLayout top margin on every frame, rather
 * than applying a transformation matrix. The margin is a dimension resource scaled by the
 * animation progress.
 */
package app.theme.tips;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.ikeyboard.theme.silver.metal.R;

final class TipsAnimation extends Animation {
    final View view;
    final boolean reverse;

    TipsAnimation(View view, boolean reverse) {
        this.view = view;
        this.reverse = reverse;
    }

    // Slides the view by animating its top margin towards the origin position.
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // The cast requires the view's parent to be a LinearLayout; any other layout params type
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.view.getLayoutParams();
        if (this.reverse) {
            // Reverse runs the margin backwards: at time 0.25 the factor is 0.75, so a 40 px
            // origin gives a 30 px margin.
            interpolatedTime = 1.0f - interpolatedTime;
        }
        layoutParams.topMargin = (int) (this.view.getContext().getResources().getDimension(R.dimen.theme_enabled_tips_view_origin_pos) * interpolatedTime);
        // Setting the params again each frame makes the view lay out with the new margin.
        this.view.setLayoutParams(layoutParams);
    }
}
