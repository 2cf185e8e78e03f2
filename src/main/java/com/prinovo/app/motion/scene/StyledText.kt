package com.prinovo.app.motion.scene

/**
 * The text of a text layer with its font settings. An empty [font] means the default font;
 * [wrapWidth] 0 means no wrapping.
 */
data class StyledText(
    val text: String,
    val fontSize: Float = 18f,
    val font: String = "",
    val align: StyledTextAlign = StyledTextAlign.LEFT,
    val wrapWidth: Float = 0f,
) {
    override fun toString(): String = text

    companion object {
        val EMPTY = StyledText("")
    }
}
