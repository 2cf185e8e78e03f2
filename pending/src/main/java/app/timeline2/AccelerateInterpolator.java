/*
 * Adapts TimelineDragListener.accelerate to TimeInterpolator, mapping each animation fraction
 * through it.
 */
package app.timeline2;

import android.animation.TimeInterpolator;

public final class AccelerateInterpolator implements TimeInterpolator {
    @Override
    public final float getInterpolation(float f) {
        return TimelineDragListener.accelerate(f);
    }
}
