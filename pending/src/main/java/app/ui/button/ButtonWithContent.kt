package app.ui.button

import app.graphics.AppTheme
import app.graphics.Shape
import app.ui.border.BorderStroke
import compose.runtime.Composer
import compose.runtime.updateChangedFlags
import compose.ui.Modifier

class ButtonWithContent(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val elevation: Float,
    private val colors: ButtonColors,
    private val shape: Shape,
    private val border: BorderStroke,
    private val enabled: Boolean,
    private val content: (AppTheme, Composer, Int) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    // Calls the button again with the captured arguments when its scope recomposes
    fun Content(composer: Composer, flags: Int) {
        buttonBox(onClick, modifier, elevation, colors, shape, border, enabled, content, composer, updateChangedFlags(changed or 1))
    }

    override fun invoke(composer: Composer, flags: Int) {
        Content(composer, flags)
    }
}
