/*
 * Holds a fixed set of button arguments in an object that can be passed wherever a composable
 * function with no parameters is expected. Invoking it forwards to Content, which hands every
 * captured value unchanged to buttonBox.
 */
package app.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class ButtonWithContent(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val elevation: Dp,
    private val colors: ButtonColors,
    private val shape: Shape,
    private val border: BorderStroke,
    private val enabled: Boolean,
    private val content: @Composable RowScope.() -> Unit,
) : @Composable () -> Unit {
    // Calls the button again with the captured arguments when its scope recomposes
    @Composable
    fun Content() {
        buttonBox(onClick, modifier, elevation, colors, shape, border, enabled, content)
    }

    /**
     * The annotation is required to override the composable function supertype.
     */
    @Composable
    override fun invoke() {
        Content()
    }
}
