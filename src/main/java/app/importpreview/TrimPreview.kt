/*
 * Shows a trimming sheet for one video when the snapshot has both a trimming URI and a trim
 * controller, and an equally sized empty box otherwise. The sheet stacks a handle, a header whose
 * back button calls onDismiss, a video preview and a cut timeline, all wired to the same
 * controller. An action button calling onRetry is overlaid at the bottom and stays disabled while
 * the controller reports it is active.
 */
package app.importpreview


import compose.typography.ThemeAccess
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prinovo.template.importpreview.ui.ConverterType
import player.VideoPreview
import widgets.ActionButton
import app.ui.button.BottomSheetHandle

/**
 * Serves as both the action button's height and part of the reserved bottom gap, so the two stay
 * in step.
 */
private val trimHandleWidth = 52.dp
private val trimPadding = 16.dp

@Composable
fun trimPreview(
    state: ConverterType.ElementSnapshot,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
) {
    val uri = state.trimmingUri
    val controller = state.videoTrimState
    // Both values are required, and a missing one gives the placeholder, which keeps the 93%
    // height so the sheet does not jump when the controller arrives.
    if (uri == null || controller == null) {
        // Empty placeholder with the same size as the trimmer sheet
        Box(Modifier.fillMaxHeight(0.93f).fillMaxWidth())
        return
    }

    // The timeline receives the controller's activate and deactivate callbacks, so the button is
    // disabled between those calls.
    val enabled = !controller.isActive()
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxHeight(0.93f)
            .fillMaxWidth()
            .navigationBarsPadding()
            .background(Color.Black),
    ) {
        Column {
            BottomSheetHandle()
            Spacer(Modifier.height(28.dp))
            HeaderWithBackButton(Modifier.align(Alignment.Start).padding(trimPadding), onDismiss)
            // Height asks for the whole box, while weight with fill = false lets the preview
            // shrink so the timeline and bottom spacer still fit.
            VideoPreview(
                controller.player,
                controller.isPlayingNow,
                remember(controller) { controller::togglePlayback },
                Modifier.height(this@BoxWithConstraints.maxHeight).weight(1f, fill = false).padding(trimPadding),
            )
            Spacer(Modifier.height(12.dp))
            VideoCutTimeline(
                Modifier.padding(horizontal = trimPadding),
                controller::setPlayerWidth,
                controller::seekToFraction,
                controller::bindTimelineView,
                controller::moveSelection,
                remember(controller) { controller::activate },
                remember(controller) { controller::deactivate },
            )
            // Keeps the timeline clear of the button overlaid at the bottom
            Spacer(Modifier.heightIn(min = trimHandleWidth + trimPadding * 2))
        }
        // Drawn over the first column's final spacer, which reserves 52 + 16 × 2 = 84 dp, the
        // button's height plus its padding above and below.
        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ActionButton(
                onRetry,
                stringResource(2132020183),
                Modifier.padding(trimPadding).fillMaxWidth().height(trimHandleWidth),
                textStyle = ThemeAccess.typography.bodyLarge,
                shape = RoundedCornerShape(CornerSize(12.dp)),
                enabled = enabled,
            )
        }
    }
}
