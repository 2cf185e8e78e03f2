/*
 * Renders one preset card inside a full-size BoxWithConstraints, feeding its global position into
 * the shared detailState and drawing a PresetItem only when an element is present. The item's
 * height is the outer height state minus the element height state. The item counts as loaded when
 * its elementId equals the elementId of the loaded state's applied preset. Each user action goes
 * to a constructor callback bound to the current element, and selection failures of one exception
 * type are dropped.
 */
package app.pririno.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.animation.LayoutScope
import androidx.compose.ui.layout.onGloballyPositioned
import com.prinovo.maineditor.pririno.ui.PririNoState
import com.prinovo.maineditor.pririno.ui.components.SelectElementArrayOutOfBoundsException
import scene.element.SceneElementRef
import app.thumbnails.SelectionState
import androidx.compose.ui.geometry.Offset

internal class PresetCardContent(
    private val detailState: MutableState<Offset>,
    private val element: SceneElementRef?,
    private val elementHeight: State<Dp>,
    private val loaded: PririNoState.Loaded,
    private val itemHolder: SelectionState.ItemHolder,
    private val index: Int,
    private val heightState: State<Dp>,
    private val onSelect: (SceneElementRef) -> Unit,
    private val onForward: (SceneElementRef) -> Unit,
    private val onInvoke: (SceneElementRef) -> Unit,
    private val onClear: (SceneElementRef) -> Unit,
) {
    @Composable
    fun Lambda2(
        scope: LayoutScope,
    ) {
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize().onGloballyPositioned(
                remember(detailState) { UpdateDetailStateLambda(detailState) },
            ),
        ) {
            element?.let { sceneElement ->
                val elemHeightDp = heightState.value - elementHeight.value
                PresetItem(
                    element = sceneElement,
                    height = elemHeightDp,
                    isPresetLoaded = sceneElement.elementId == loaded.appliedPreset?.elementId,
                    onClear = remember(itemHolder) { ClearPresetLambda(itemHolder) },
                    onSelectElement = {
                        try {
                            // A SelectElementArrayOutOfBoundsException from the selection callback
                            // is swallowed here and goes no further than this click handler.
                            onSelect(sceneElement)
                        } catch (e: SelectElementArrayOutOfBoundsException) {}
                    },
                    onForwardFocus = InvokeWithPresetLambdaThird(onForward, sceneElement),
                    onChangePreset = InvokeWithPresetLambda(onInvoke, sceneElement),
                    onClearPreset = InvokeWithPresetLambdaCopy(onClear, sceneElement),
                )
            }
        }
    }
}
