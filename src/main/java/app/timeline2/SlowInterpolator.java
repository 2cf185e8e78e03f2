/*
 * Adapts BounceSnapAction.sinePulse to TimeInterpolator for use with animators.
 */
package app.timeline2;

import android.animation.TimeInterpolator;

public final class SlowInterpolator implements TimeInterpolator {
    @Override
    public final float getInterpolation(float f) {
        return BounceSnapAction.sinePulse(f);
    }
}
