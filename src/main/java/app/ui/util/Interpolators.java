/*
 * Holds shared animation Interpolator instances as static constants, built once in the static
 * initializer when the class first loads.
 */
package app.ui.util;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class Interpolators {

    public static final Interpolator FAST_OUT_SLOW_IN_REVERSE;
    public static final Interpolator FAST_OUT_LINEAR_IN;
    public static final Interpolator DECELERATE_QUINT;

    static {
        // some interpolators are created here without being kept
        new LinearInterpolator();
        new androidx.interpolator.view.animation.LinearOutSlowInInterpolator();
        FAST_OUT_SLOW_IN_REVERSE = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();
        FAST_OUT_LINEAR_IN = new androidx.interpolator.view.animation.FastOutLinearInInterpolator();
        new DecelerateInterpolator();
        new AccelerateInterpolator();
        new AccelerateDecelerateInterpolator();
        // Quintic ease-out computed as f(t) = (t - 1)^5 + 1. So f(0) = 0, f(1) = 1 and f(0.5) = 1
        // - 0.03125 = 0.96875: it rises fast and then flattens near the end. It keeps no state, so
        // one instance can serve many animations at once.
        DECELERATE_QUINT = new Interpolator() {
            public float getInterpolation(float t) {
                t -= 1.0f;
                return t * t * t * t * t + 1.0f;
            }
        };
    }
}
