package app.motion.keypad

import h.Gz0
import h.xy
import compose.runtime.Composer
import compose.runtime.F0
import compose.ui.Modifier

internal class KeypadButtonComposable(
    private val scope: Gz0,
    private val modifier: Modifier,
    private val color: Long,
    private val onClick: () -> Unit,
    private val content: (xy, Composer, Int) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) = render(composer, i)

    fun render(composer: Composer?, i: Int) {
        KeypadSurface(
            scope = scope,
            modifier = modifier,
            color = color,
            onClick = onClick,
            content = content,
            composerValue = composer,
            changed = F0.XF(changed or 1),
            defaultFlags = defaultFlags,
        )
    }
}
