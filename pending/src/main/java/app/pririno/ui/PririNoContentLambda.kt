/*
 * Composes three AnimatedVisibility blocks inside a BoxWithConstraintsScope: one panel while
 * isAvailable is false, and a second panel plus a bottom-aligned action bar while it is true. Both
 * panels slide by offset objects built from one remembered derived state, computed from the
 * density converter and the scope, and fade over 200 ms; the action bar only slides, using fixed
 * offset objects. The constructor arguments are passed unchanged to the panel content classes. The
 * companion turns the derived state's value into an Int pixel distance.
 */
package app.pririno.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import scene.element.SceneElementRef
import app.thumbnails.SelectionState
import app.timeline3.HighlightTimelineController
import com.prinovo.maineditor.pririno.ui.PririNoState

/**
 * Composable content that slides and fades three panels in and out depending on [isAvailable].
 */
internal class PririNoContentLambda(
    private val isAvailable: Boolean,
    private val index: Int,
    private val densityConverter: Density,
    private val selectionState: SelectionState.ItemHolder,
    private val onDismiss: () -> Unit,
    private val onAction: () -> Unit,
    private val presetState: PririNoState.Loaded,
    private val highlightController: HighlightTimelineController,
    private val elements: List<SceneElementRef>,
    private val onPreview: () -> Unit,
    private val onItemSelected: (SceneElementRef) -> Unit,
    private val yOffset: MutableState<Offset>,
    private val onElementClick: (SceneElementRef) -> Unit,
    private val yOffsetState: MutableState<Offset>,
    private val lockedState: State<Dp>,
    private val selectedState: State<Dp>,
    private val onSelect: (SceneElementRef) -> Unit,
    private val onRename: (SceneElementRef) -> Unit,
    private val onDelete: (SceneElementRef) -> Unit,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit,
) : @Composable (BoxWithConstraintsScope) -> Unit {

    /**
     * The unchecked casts below turn the remembered offset objects into (Int) -> Int, a type the
     * runtime cannot check because function type parameters are erased.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun content(presetItem: BoxWithConstraintsScope) {
        // Slide distance derived from the density and the layout scope, remembered once.
        val distanceState = remember { derivedStateOf(PririNoSlideDistanceLambda(densityConverter, presetItem)) } as State<*>

        // This is the inverse of the flag used by the two blocks below, so the panels swap
        // whenever isAvailable flips.
        val unavailableVisible = !isAvailable
        // Keyed on distanceState, which is itself remembered without keys, so the offset object is
        // created once and reused across recompositions.
        val unavailableEnterOffset = remember(distanceState) { PririNoUnavailableEnterOffset(distanceState) }
        val unavailableEnter: EnterTransition = slideInVertically(initialOffsetY = unavailableEnterOffset as (Int) -> Int)
            .plus(fadeIn(tween(200)))

        val unavailableExitOffset = remember(distanceState) { PririNoUnavailableExitOffset(distanceState) }
        // AnimatedVisibility keeps its content composed until the exit animation ends, so both
        // panels are briefly on screen during a swap.
        AnimatedVisibility(
            unavailableVisible,
            enter = unavailableEnter,
            exit = slideOutVertically(targetOffsetY = unavailableExitOffset as (Int) -> Int)
                .plus(fadeOut(tween(200))),
            content = PririNoUnavailableContent(
                selectionState, onDismiss, onAction, presetState, index, highlightController, presetItem,
                isAvailable, elements, onPreview, onItemSelected, yOffset, onElementClick, yOffsetState,
                lockedState, selectedState, onSelect, onRename, onDelete
            ),
        )

        val availableVisible = isAvailable
        val availableEnterOffset = remember(distanceState) { PririNoAvailableEnterOffset(distanceState) }
        val availableEnter: EnterTransition = slideInVertically(initialOffsetY = availableEnterOffset as (Int) -> Int)
            .plus(fadeIn(tween(200)))

        // The exit mirrors the enter: a slide driven by the distance state and a 200 ms fade, run
        // together.
        val availableExitOffset = remember(distanceState) { PririNoAvailableExitOffset(distanceState) }
        val availableExit: ExitTransition = slideOutVertically(targetOffsetY = availableExitOffset as (Int) -> Int)
            .plus(fadeOut(tween(200)))
        AnimatedVisibility(
            availableVisible,
            enter = availableEnter,
            exit = availableExit,
            content = PririNoAvailableContent(
                onDismiss, onAction, presetState, index, selectionState, isAvailable, elements,
                onItemSelected, yOffset, onElementClick
            ),
        )

        // align is a BoxScope extension, so it needs the scope as receiver; only the action bar is
        // pinned to the bottom centre, and the panels keep the default placement.
        val modifier = with(presetItem) { Modifier.align(Alignment.BottomCenter) }
        // These offsets are used directly rather than derived from distanceState, and the bar has
        // no fade.
        val actionBarEnter: EnterTransition = slideInVertically(initialOffsetY = PririNoActionBarEnterOffset)
        val actionBarExit: ExitTransition = slideOutVertically(targetOffsetY = PririNoActionBarExitOffset)
        AnimatedVisibility(
            isAvailable,
            modifier,
            actionBarEnter,
            actionBarExit,
            content = PririNoActionBarContent(onCancel, onConfirm),
        )
    }

    @Composable
    override fun invoke(presetItem: BoxWithConstraintsScope) {
        content(presetItem)
    }

    companion object {
        /**
         * Makes the conversion a static method on the class for callers outside Kotlin.
         */
        @JvmStatic
        fun getSlideDistance(state: State<*>): Int {
            return slideDistance(state)
        }

        private fun slideDistance(state: State<*>): Int {
            // Truncates toward zero, so a value of 120.7f gives 120; a null or non-Number value
            // makes the cast throw.
            return (state.value as Number).toInt()
        }
    }
}
