package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Recomposition entry that calls [LabeledButton] again with the captured arguments.
 */
internal class TaggedButtonWrapper(
    private val onClick: () -> Unit,
    private val label: String,
    private val secondary: String?,
    private val modifier: Modifier,
    private val enabled: Boolean,
) : @Composable () -> Unit {

    @Composable
    fun Render() {
        LabeledButton(onClick, label, secondary, modifier, enabled)
    }

    @Composable
    override fun invoke() {
        Render()
    }
}
