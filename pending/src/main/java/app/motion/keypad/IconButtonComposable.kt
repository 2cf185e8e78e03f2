package app.motion.keypad

import h.Gz0
import compose.runtime.Composer
import compose.runtime.F0
import compose.ui.Modifier

internal class IconButtonComposable(
    private val scope: Gz0,
    private val value: Int,
    private val label: String,
    private val color: Long,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) = render(composer, i)

    fun render(composer: Composer?, i: Int) {
        KeypadButton(
            scope = scope,
            value = value,
            label = label,
            color = color,
            onClick = onClick,
            modifier = modifier,
            composerValue = composer,
            changed = F0.XF(changed or 1),
            defaultFlags = defaultFlags,
        )
    }
}
