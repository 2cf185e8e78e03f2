/*
 * Adapts PressLiftListener.ease to TimeInterpolator for use with animators.
 */
package app.timeline2;

import android.animation.TimeInterpolator;

public final class EaseInterpolator implements TimeInterpolator {
    @Override
    public final float getInterpolation(float f) {
        return PressLiftListener.ease(f);
    }
}
