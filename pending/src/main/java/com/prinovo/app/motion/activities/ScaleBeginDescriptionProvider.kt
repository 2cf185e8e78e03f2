package com.prinovo.app.motion.activities

import util.StringDecoder

/**
 * Builds the debug message logged when a scale gesture begins: the activity's scale flags.
 */
internal class ScaleBeginDescriptionProvider(private val activity: EditActivity) : () -> String? {
    override fun invoke(): String? = try {
        StringBuilder().apply {
            append(StringDecoder.decode(2107, ""))
            append(activity.scaleSuppressed)
            append(StringDecoder.decode(4, ""))
            append(activity.scalingActive)
        }.toString()
    } catch (e: ScaleBeginDescriptionException) {
        null
    }
}
