/*
 * Static helper that reports whether the given Vibrator can vary vibration amplitude.
 */
package com.prinovo.widget;

import android.os.Vibrator;

public final class VibratorCapabilities {
    public static boolean supportsAmplitudeControl(Vibrator vibrator) {
        return vibrator.hasAmplitudeControl();
    }
}
