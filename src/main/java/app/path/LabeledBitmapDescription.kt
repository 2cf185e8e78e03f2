/*
 * Builds a description string from decoded pieces, the label and the frame's frameCount. Both
 * values are read when invoke runs.
 */
package app.path

import kotlin.jvm.functions.Function0
import texture.cache.CachedFrame
import util.RandomUtils

internal class LabeledBitmapDescription(
    private val label: String,
    private val frame: CachedFrame
) : Function0<String> {
    override fun invoke(): String {
        return (RandomUtils.xorChars(
            51,
            ""
        ) + label + RandomUtils.xorChars(
            6,
            ""
        ) + frame.frameCount)
    }
}
