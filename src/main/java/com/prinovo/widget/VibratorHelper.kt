/*
 * Gives one short vibration, using a one-shot effect from VibrationEffectFactory. It does nothing
 * when there is no vibrator, when the API is below 26 or when the device lacks amplitude control.
 */
package com.prinovo.widget

import android.os.Build
import android.os.Vibrator

class VibratorHelper(private val vibrator: Vibrator?) {
    fun vibrate() {
        try {
            // Only VibratorHelperFailure is caught. Any other exception from the calls below
            // reaches the caller.
            if (vibrator == null) return
            
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (VibratorCapabilities.supportsAmplitudeControl(vibrator)) {
                    vibrator.vibrate(VibrationEffectFactory.createOneShotEffect(5, 50))
                }
            }
        } catch (e: VibratorHelperFailure) {}
    }
}
