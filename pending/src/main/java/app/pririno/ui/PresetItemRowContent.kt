/*
 * Bundles the arguments for one preset row into an object that is itself a no-argument composable
 * function. It can then be passed wherever a @Composable () -> Unit slot is expected, and invoking
 * it renders PresetItemRow with those captured values.
 */
package app.pririno.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import scene.element.SceneElementRef

internal class PresetItemRowContent(
    private val element: SceneElementRef,
    private val isSelected: Boolean,
    private val isEnabled: Boolean,
    private val isFocused: Boolean,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val millis: MutableState<Offset>,
    private val isVisible: Boolean,
    private val onDismiss: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are positional, so their order must match PresetItemRow's parameters. millis
        // is passed as the MutableState itself rather than as its current value.
        PresetItemRow(
            element,
            isSelected,
            isEnabled,
            isFocused,
            onClick,
            onLongClick,
            millis,
            isVisible,
            onDismiss,
        )
    }
}
