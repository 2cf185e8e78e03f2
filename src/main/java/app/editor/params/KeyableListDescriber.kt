package app.editor.params

import util.StringDecoder

/**
 * Builds a description string from the fragment's list.
 */
class KeyableListDescriber(private val frag: EasingCurveFragment) : () -> String {
    override fun invoke(): String {
        val preset = EasingCurveFragment.presetName(frag)
        // The preset name goes after the decoded prefix, so it always ends the string.
        return StringDecoder.xorChars(25, "vtXnx\u007fke;\"ha|gedlXnj~3") + preset
    }
}
