package app.motion.keypad

import h.Gz0
import compose.runtime.Composer
import compose.runtime.F0
import compose.ui.Modifier

internal class DigitButtonComposable(
    private val scope: Gz0,
    private val text: String,
    private val color: Long,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) = render(composer, i)

    fun render(composer: Composer?, i: Int) {
        showDisplayText(
            scope = scope,
            text = text,
            color = color,
            modifier = modifier,
            composerValue = composer,
            changed = F0.XF(changed or 1),
            defaultFlags = defaultFlags,
        )
    }
}
