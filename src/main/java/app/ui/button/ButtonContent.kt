/*
 * Captures the thirteen arguments of an AlightButton call in one object that is itself a
 * composable lambda, so it can be passed wherever a composable `() -> Unit` is expected; each
 * invocation replays the call with the same captured values.
 */
package app.ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

/**
 * Holds every argument of one AlightButton call, so the call can be run again with identical
 * inputs.
 */
internal class ButtonContent(
    private val onClick: () -> Unit,
    private val text: String,
    private val modifier: Modifier,
    private val tag: String?,
    private val category: Category,
    private val textStyle: TextStyle,
    private val overflow: TextOverflow,
    private val maxLines: Int,
    private val minHeight: Dp,
    private val colors: ButtonColors,
    private val shape: Shape,
    private val contentPadding: PaddingValues,
    private val enabled: Boolean,
) : @Composable () -> Unit {

    /**
     * Implements the function type's invoke, so calling the instance like a lambda renders the
     * button through renderContent.
     */
    @Composable
    override fun invoke() {
        this.renderContent()
    }

    @Composable
    fun renderContent() {
        // Arguments go by position, so this list must stay in AlightButton's parameter order; a
        // reordering on either side has to be mirrored here.
        AlightButton(
            onClick,
            text,
            modifier,
            tag,
            category,
            textStyle,
            overflow,
            maxLines,
            minHeight,
            colors,
            shape,
            contentPadding,
            enabled,
        )
    }
}
