/*
 * Holds the five arguments of one AlightTaggedButton call, so that invoking this object as a
 * composable replays that call unchanged through Render.
 */
package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Recomposition entry that calls [AlightTaggedButton] again with the captured arguments.
 */
internal class TaggedButtonWrapper(
    private val onClick: () -> Unit,
    private val label: String,
    private val tag: String,
    private val modifier: Modifier,
    private val enabled: Boolean,
) : @Composable () -> Unit {

    @Composable
    fun Render() {
        AlightTaggedButton(onClick, label, tag, modifier, enabled)
    }

    @Composable
    override fun invoke() {
        Render()
    }
}
