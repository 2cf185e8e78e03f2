package app.importpreview

import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.timeline3.HighlightTimelineController
import app.ui.binding.TimelineTrimmingBinding
import com.prinovo.template.importpreview.ui.ConverterType

/** The import preview's spacing: the outer padding and the gap between media items. */
object ImportPreviewDimens {
    val padding = 16.dp
    val gap = 8.dp
}

/**
 * The preview's body inside its [BoxWithConstraints][androidx.compose.foundation.layout.BoxWithConstraints]:
 * the header, player, controls and media row, with the tooltips; [yOffset] places the crop tooltip.
 */
@Composable
fun BoxWithConstraintsScope.ImportPreviewBody(
    state: ConverterType.ElementSnapshot,
    preview: HighlightTimelineController,
    measuredHeight: MutableState<Float>,
    yOffset: Dp,
    onSelectItem: (Int) -> Unit,
    onUpdateEditState: () -> Unit,
    onUpdateViewState: () -> Unit,
    onEnablePro: () -> Unit,
    onCycleCrop: () -> Unit,
    onMarkFeatureDismissed: () -> Unit,
) {
    val tooltipOffset = remember { derivedStateOf { yOffset.value } }
    PreviewBodyLambda(
        state,
        onEnablePro,
        onCycleCrop,
        onMarkFeatureDismissed,
        onSelectItem,
        onUpdateEditState,
        onUpdateViewState,
        preview,
        measuredHeight,
        tooltipOffset,
    ).invoke(this)
}

/** A tap on the player plays or pauses it. */
internal class PlayerClickAction(private val controller: HighlightTimelineController) : () -> Unit {
    override fun invoke() = controller.togglePlayback()
}

/** Keeps the top of the laid-out view under the player, in root coordinates, in [detail]. */
internal class PlayerSizeObserver(private val detail: MutableState<*>) : (LayoutCoordinates) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(coordinates: LayoutCoordinates) {
        (detail as MutableState<Float>).value = coordinates.positionInRoot().y
    }
}

internal class ControlsToggle(private val controller: HighlightTimelineController) : () -> Unit {
    override fun invoke() = controller.togglePlayback()
}

/** Back to the start. */
internal class ControlsPrevious(private val controller: HighlightTimelineController) : () -> Unit {
    override fun invoke() = controller.seekToProgress(0L)
}

/** On to the end. */
internal class ControlsNext(private val controller: HighlightTimelineController) : () -> Unit {
    override fun invoke() = controller.seekToProgress(controller.getDuration())
}

internal class ControlsDragStart(private val controller: HighlightTimelineController) : () -> Unit {
    override fun invoke() = controller.activate()
}

internal class ControlsDragEnd(private val controller: HighlightTimelineController) : () -> Unit {
    override fun invoke() = controller.deactivate()
}

/** The player's column: from the top down to the media row ([row]). */
internal class ColumnConstraints(private val row: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        bottom.linkTo(row.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
}

/** The replaced-media tooltip: just above the media row ([row]). */
internal class OverlayConstraints(private val row: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        bottom.linkTo(row.top)
        start.linkTo(parent.start)
    }
}

/** The media row: along the bottom. */
internal class GridConstraints private constructor() : (ConstrainScope) -> Unit {
    companion object {
        val INSTANCE = GridConstraints()
    }

    override fun invoke(scope: ConstrainScope) = with(scope) {
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}

/**
 * The trimmer's timeline (the trimming bar over the clip): a tap at x calls [onTrimStartChange] with x, a
 * horizontal drag calls [onTrimEndChange] with each step; the view is handed to [onTimelineViewCreated]
 * when made and again whenever the state it shows changes.
 */
@Composable
fun VideoCutTimeline(
    modifier: Modifier,
    onTimelineSized: (Int) -> Unit,
    onTrimStartChange: (Float) -> Unit,
    onTimelineViewCreated: (View) -> Unit,
    onTrimEndChange: (Float) -> Unit,
    onDragStarted: () -> Unit,
    onDragFinished: () -> Unit,
) {
    AndroidView(
        factory = { context -> TimelineTrimmingBinding.inflate(LayoutInflater.from(context), null, false).root },
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .onSizeChanged { onTimelineSized(it.width) }
            .pointerInput(Unit) { detectTapGestures { onTrimStartChange(it.x) } }
            .pointerInput(Unit) {
                detectHorizontalDragGestures(
                    onDragStart = { onDragStarted() },
                    onDragEnd = { onDragFinished() },
                    onDragCancel = { onDragFinished() },
                ) { _, dragAmount -> onTrimEndChange(dragAmount) }
            },
        update = onTimelineViewCreated,
    )
}
