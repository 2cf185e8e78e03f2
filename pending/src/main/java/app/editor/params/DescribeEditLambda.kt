/*
 * Builds a text description of a keyframe edit from the touch source, indices, scale, handle,
 * amount and editor, but only when the lambda is called.
 */
package app.editor.params

import app.timeline2.TouchInputSource
import com.prinovo.app.motion.scene.ControlHandle
import format.ObjectFormat
import text.StringTable

/**
 * Holds the values fixed at construction, and as a ()->String it builds no string until invoked.
 */
internal class DescribeEditLambda(
        private val touchSource: TouchInputSource,
        private val index: Int,
        private val scale: Float,
        private val handle: ControlHandle,
        private val amount: Float,
        private val editor: KeyframeEditor
) : ()->String {
    override fun invoke(): String {
        // Each value follows its own decoded label, and the editor is rendered by
        // ObjectFormat.describe rather than by its toString.
        return "${StringTable.decode("", 3721)}$touchSource${StringTable.decode("", 135)}$touchSource" +
                "${StringTable.decode("", 6)}$index${StringTable.decode("", 5)}$scale" +
                "${StringTable.decode("", 115)}$handle${StringTable.decode("", 106)}$amount" +
                "${StringTable.decode("", 99)}${ObjectFormat.describe(editor)}"
    }
}
