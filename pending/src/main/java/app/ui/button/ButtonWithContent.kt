package app.ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class ButtonWithContent(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val minHeight: Dp,
    private val colors: ButtonColors,
    private val shape: Shape,
    private val contentPadding: PaddingValues,
    private val enabled: Boolean,
    private val content: @Composable (Color) -> Unit,
) : @Composable () -> Unit {
    // Calls the button again with the captured arguments when its scope recomposes
    @Composable
    fun Content() {
        ButtonBase(onClick, modifier, minHeight, colors, shape, contentPadding, enabled, content)
    }

    @Composable
    override fun invoke() {
        Content()
    }
}
