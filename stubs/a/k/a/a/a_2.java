package a.k.a.a;

import android.view.animation.Interpolator;

/**
 * Stand-in for an obfuscated library interpolator: eases in and out (smoothstep).
 */
public class a_2 implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return input * input * (3f - 2f * input);
    }
}
