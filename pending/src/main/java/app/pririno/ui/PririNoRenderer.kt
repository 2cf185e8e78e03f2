/*
 * Builds the preset preview screen as composables driven by one loaded state, a playback
 * controller and the selection holder. The renderer only lays out and wires callbacks; it keeps no
 * state of its own. Playback events go straight to the controller, and list and panel events go to
 * the callbacks from the constructor. The selection holder's index picks which preset the panel
 * shows beneath the column.
 */
package app.pririno.ui

import app.paywall2.colorWhite
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prinovo.maineditor.pririno.ui.PririNoState
import app.timeline3.PlaybackController
import player.PlayButtonSafe
import player.PlayerContainer
import scene.element.SceneElementRef
import app.thumbnails.SelectionState.ItemHolder
import units.DpValue

/**
 * Renders the preset preview: the header row, the player, the playback controls
 * and the preset item list, followed by the panel for the selected preset.
 */
class PririNoRenderer(
    private val item: ItemHolder,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
    private val state: PririNoState.Loaded,
    private val playback: PlaybackController,
    private val layoutInfo: BoxWithConstraintsScope,
    private val isSelectedPlaying: Boolean,
    private val presetItems: List<SceneElementRef>,
    private val onReset: () -> Unit,
    private val onSelectElement: (SceneElementRef) -> Unit,
    private val widthState: MutableState<DpValue>,
    private val onSelectOther: (SceneElementRef) -> Unit,
    private val heightState: MutableState<DpValue>,
    private val density: State<Dp>,
    private val density2: State<Dp>,
    private val onLeft: (SceneElementRef) -> Unit,
    private val onRight: (SceneElementRef) -> Unit,
    private val onDrop: (SceneElementRef) -> Unit,
) {

    /**
     * Lays out, top to bottom, the header, the player, the playback controls and the preset list
     * in a column, then emits the selected-preset panel after that column.
     */
    @Composable
    fun renderContent(scope: AnimatedVisibilityScope) {
        Column {
            Spacer(Modifier.height(16.dp))
            // The last argument is true only when the loaded state has an applied preset.
            PririNoHeaderButtonsRow(
                Modifier.padding(horizontal = ContentPadding),
                onFirstAction,
                onSecondAction,
                state.appliedPreset != null
            )
            // The player's height is tied to the constraint scope's maxWidth, so the player box is
            // as tall as the available width: for example, a 360dp width gives a 360dp-tall box.
            // Padding comes after the height, so it insets the content within that height.
            PlayerContainer(
                playback.player,
                playback.isPlaying,
                { playback.togglePlayback() },
                Modifier
                    .height(layoutInfo.maxWidth)
                    .padding(ContentPadding)
            )
            Spacer(Modifier.height(6.dp))
            // The seek start, seek and seek end handlers are the controller's own methods, so a
            // drag on the controls reaches the player without any extra state here.
            PlayButtonSafe(
                Modifier.padding(horizontal = ContentPadding),
                playback.isPlaying,
                playback::onSeekStart,
                playback::onSeek,
                playback::onSeekEnd,
                colorWhite,
                { playback.skipBackward() },
                { playback.skipForward() },
                true
            )
            Spacer(Modifier.height(16.dp))
            // The list scroll state comes from the holder, so the scroll position lives with the
            // selection rather than with this renderer.
            PresetItemList(
                item,
                state.presets,
                isSelectedPlaying,
                state.appliedPreset,
                presetItems,
                item.listState,
                onReset = onReset,
                onSelectElement = onSelectElement,
                widthState = widthState,
                onSelectOther = onSelectOther
            )
        }

        // The panel is shown while the holder points at a preset of the loaded state.
        val selectedIndex = item.selectedIndex
        // The index must fall within state.presets, or the lookup throws. A null index means no
        // panel.
        val selectedPreset = if (selectedIndex != null) state.presets[selectedIndex] else null
        // The panel fades in over 200 ms and leaves with no exit animation.
        AnimatedVisibility(
            visible = selectedPreset != null,
            enter = fadeIn(tween(200)),
            exit = ExitTransition.None
        ) {
            SelectedPresetPanel(
                heightState,
                selectedPreset,
                density,
                state,
                item,
                density2,
                onSelectOther,
                onLeft,
                onRight,
                onDrop
            )
        }
    }
}
