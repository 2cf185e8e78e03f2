/*
 * Stores the arguments for one KeypadSurface call in a composable function object. Calling it runs
 * render, which passes scope, modifier, color, onClick and content through unchanged.
 */
package app.motion.keypad

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class KeypadButtonComposable(
    private val scope: ColumnScope,
    private val modifier: Modifier,
    private val color: Color,
    private val onClick: () -> Unit,
    private val content: @Composable RowScope.() -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = render()

    @Composable
    fun render() {
        KeypadSurface(
            scope = scope,
            modifier = modifier,
            color = color,
            onClick = onClick,
            content = content,
        )
    }
}
