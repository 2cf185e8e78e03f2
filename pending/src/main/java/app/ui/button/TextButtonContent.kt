package app.ui.button

import app.graphics.Shape
import app.typography.TextStyle
import app.ui.border.BorderStroke
import app.ui.colors.TextButtonColors
import compose.runtime.Composer
import compose.runtime.updateChangedFlags
import compose.ui.Modifier

class TextButtonContent(
    private val onClick: () -> Unit,
    private val text: String,
    private val modifier: Modifier,
    private val shape: Shape,
    private val border: BorderStroke,
    private val style: TextStyle,
    private val color: Long,
    private val colors: TextButtonColors,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    // Calls the text button again with the captured arguments when its scope recomposes
    fun Content(composer: Composer, flags: Int) {
        textButton(onClick, text, modifier, shape, border, style, color, colors, composer, updateChangedFlags(changed or 1), defaults)
    }

    override fun invoke(composer: Composer, flags: Int) {
        Content(composer, flags)
    }
}
