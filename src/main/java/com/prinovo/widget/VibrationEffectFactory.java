/*
 * Static wrapper around VibrationEffect.createOneShot that builds one vibration from a duration in
 * milliseconds and an amplitude.
 */
package com.prinovo.widget;

import android.os.VibrationEffect;

public final class VibrationEffectFactory {
    public static VibrationEffect createOneShotEffect(long durationMillis, int amplitude) {
        // The platform throws IllegalArgumentException for a non-positive duration, or for an
        // amplitude outside 1 to 255 that is not DEFAULT_AMPLITUDE.
        return VibrationEffect.createOneShot(durationMillis, amplitude);
    }
}
