/*
 * Bundles a column scope, text, color and modifier into one composable function object; calling it
 * runs render, which passes all four unchanged to showDisplayText.
 */
package app.motion.keypad

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class DigitButtonComposable(
    private val scope: ColumnScope,
    private val text: String,
    private val color: Color,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    /**
     * Lets the object stand wherever a composable () -> Unit is expected.
     */
    @Composable
    override fun invoke() = render()

    @Composable
    fun render() {
        showDisplayText(
            scope = scope,
            text = text,
            color = color,
            modifier = modifier,
        )
    }
}
