package com.prinovo.app.motion.activities

import cipher.StringCipher
import gesture.ScaleGestureDetector

/**
 * Builds the debug message logged on each scale step: the activity's scale flags and the
 * detector's current scale factor.
 */
internal class ScaleDescriptionProvider(private val activity: EditActivity, private val detector: ScaleGestureDetector) : () -> String? {
    override fun invoke(): String? = try {
        StringBuilder().apply {
            append(StringCipher.decode("", 705))
            append(activity.scaleSuppressed)
            append(StringCipher.decode("", 4))
            append(activity.scalingActive)
            append(StringCipher.decode("", 5))
            append(detector.scaleFactor)
        }.toString()
    } catch (e: ScaleDescriptionException) {
        null
    }
}
