/*
 * Stores the arguments for one KeypadButton call in a composable function object. Calling it runs
 * render, which hands each stored value to KeypadButton.
 */
package app.motion.keypad

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class IconButtonComposable(
    private val scope: ColumnScope,
    private val value: Int,
    private val label: String,
    private val color: Color,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = render()

    @Composable
    fun render() {
        // The value field goes in as iconRes. Every other field goes in under its own name.
        KeypadButton(
            scope = scope,
            iconRes = value,
            label = label,
            color = color,
            onClick = onClick,
            modifier = modifier,
        )
    }
}
