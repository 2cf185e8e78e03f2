/*
 * Lays out an import preview inside a ConstraintLayout scope: a column holding header buttons, a
 * player, playback controls and a caption; an overlay that appears only when the snapshot sets
 * showReplacedTooltip; and a media row below. The instance itself is the composable lambda, and
 * invoke only delegates to content. Content reads the snapshot and the controller on every
 * recomposition. Three constraint references tie the pieces together, and both the column and the
 * overlay are placed relative to the media row's reference. The callbacks passed in are forwarded
 * to the child composables without being wrapped.
 */
package app.importpreview


import compose.typography.ThemeAccess
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.palette.Palette
import app.player.PlayerControls
import app.player.PlayerScreens
import app.ui.button.StyledText
import app.timeline3.HighlightTimelineController
import com.prinovo.app.motion.scene.rendering.TextureCropMode
import com.prinovo.template.importpreview.ui.ConverterType

/**
 * Implementing the composable function type lets an instance be passed wherever a content lambda
 * is expected. detail is a star-projected MutableState that is handed, unread here, to the size
 * observer attached below the player.
 */
class ImportPreviewContentLambda(
    private val scope: ConstraintLayoutScope,
    private val snapshot: ConverterType.ElementSnapshot,
    private val onAction: () -> Unit,
    private val padding: Dp,
    private val onSelect: (Int) -> Unit,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,
    private val controller: HighlightTimelineController,
    private val onDismiss: () -> Unit,
    private val detail: MutableState<*>
) : @Composable () -> Unit {

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun content() {
        // Running inside scope gives access to createRefs and constrainAs, which are only
        // available on ConstraintLayoutScope.
        with(scope) {
            // Only the first three references are used: ref1 for the overlay, ref2 for the media
            // row and ref3 for the column.
            val refs = createRefs()
            val ref1 = refs.component1()
            val ref2 = refs.component2()
            val ref3 = refs.component3()

            // Keyed on ref2, so the constraint object is rebuilt only when the row reference
            // changes. The cast then turns it into the block type that constrainAs accepts.
            val columnConstraints = remember(ref2) { ColumnConstraints(ref2) }
            val columnModifier = Modifier.constrainAs(ref3, columnConstraints as ConstrainScope.() -> Unit)

            // Column holding the header, player, controls and title
            Column(columnModifier, Arrangement.Top, Alignment.Start) {
                val headerModifier = Modifier.padding(ImportPreviewDimens.padding).height(56.dp).fillMaxWidth()
                TemplateHeader.HeaderButtonsRow(
                    headerModifier,
                    onPrimary,
                    onSecondary,
                )

                val player = controller.player
                val isPlaying = controller.isPlayingNow
                val onPlayerClick = remember(controller) { PlayerClickAction(controller) }
                // weight with fill set to false lets the player take leftover column space without
                // being stretched to fill it. The fixed height comes from the padding argument.
                val playerModifier = Modifier.height(padding).weight(1f, false)
                    .padding(ImportPreviewDimens.padding)
                val selectedIndex = snapshot.selectedMediaIndex
                // A crop mode is passed only when a slot is selected and its uri differs from
                // originalUri. For example, selecting index 2 with an unchanged uri yields null.
                // Indexing projectMedia relies on selectedIndex being in range.
                val cropMode: TextureCropMode? = if (selectedIndex != null) {
                    val slot = snapshot.projectMedia[selectedIndex]
                    if (slot.originalUri != slot.uri) slot.cropMode else null
                } else {
                    null
                }
                PlayerScreens.PlayerContainer(
                    player,
                    isPlaying,
                    onPlayerClick as () -> Unit,
                    playerModifier,
                    cropMode,
                    onDismiss,
                )

                // The observer sits on the spacer under the player, so it receives that spacer's
                // layout coordinates each time they change.
                val sizeObserver = remember(detail) { PlayerSizeObserver(detail) }
                val observedModifier = Modifier.onGloballyPositioned(sizeObserver as (LayoutCoordinates) -> Unit)
                Spacer(observedModifier.height(12.dp))

                val controlsModifier = Modifier.padding(horizontal = ImportPreviewDimens.padding)
                val controlsPlaying = controller.isPlayingNow
                // These three callbacks are built anew on every recomposition, while the drag
                // callbacks below are remembered per controller.
                val onToggle = ControlsToggle(controller)
                val onPrevious = ControlsPrevious(controller)
                val onNext = ControlsNext(controller)
                val controlsBackground = Palette.controlBackground()
                val onDragStart = remember(controller) { ControlsDragStart(controller) }
                val onDragEnd = remember(controller) { ControlsDragEnd(controller) }
                PlayerControls.ControlBar(
                    controlsModifier,
                    controlsPlaying,
                    onToggle,
                    onPrevious,
                    onNext,
                    controlsBackground,
                    onDragStart as () -> Unit,
                    onDragEnd as () -> Unit,
                )

                Spacer(Modifier.height(24.dp))

                val title = stringResource(2132020191)
                val colors = ThemeAccess.colors
                val textColors = colors.baseMainContent.copy(alpha = 0.6f)
                val textModifier = Modifier.padding(horizontal = 16.dp).align(Alignment.Start)
                StyledText(title, modifier = textModifier, color = textColors)
            }

            // The spinner and dialog leave composition as soon as the flag turns false.
            if (snapshot.showReplacedTooltip) {
                ShowSpinner()
                val overlayConstraints = remember(ref2) { OverlayConstraints(ref2) }
                val overlayModifier = Modifier.constrainAs(ref1, overlayConstraints as ConstrainScope.() -> Unit)
                ShowActionDialog(onAction, overlayModifier)
            }

            val mediaList = snapshot.projectMedia
            // Item height: the remaining height minus three gaps, spread over 3.25 rows
            val itemHeight = ((padding - ImportPreviewDimens.padding) - ImportPreviewDimens.gap * 3) / 3.25f
            val timelineSelection = snapshot.selectedMediaIndex
            // GridConstraints.INSTANCE is a single shared object, so the row's constraints need no
            // remember.
            val timelineModifier = Modifier.constrainAs(ref2, GridConstraints.INSTANCE)
                .padding(top = 12.dp).fillMaxWidth()
            TemplateMediaRow(
                mediaList,
                itemHeight,
                timelineSelection,
                onSelect,
                ImportPreviewDimens.gap,
                ImportPreviewDimens.padding,
                timelineModifier,
            )
        }
    }

    @Composable
    override fun invoke() {
        content()
    }
}
