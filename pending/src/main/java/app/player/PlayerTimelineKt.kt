/*
 * Builds an 80 dp seek timeline that hosts an inflated view-based highlight layout and turns taps
 * and horizontal drags into seek positions. The container reports its measured pixel width, so
 * callers can map the raw x offsets passed to onSeek onto their own time range. The inflated root
 * view is handed to onViewCreated on each update pass, and a colored strip fades in while enabled
 * is true.
 */
package app.player

import android.view.LayoutInflater
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.binding.TimelineHighlightBinding

@Composable
fun PlayerTimeline(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onWidthChanged: (Int) -> Unit,
    onSeek: (Float) -> Unit,
    onViewCreated: (View) -> Unit,
    highlightColor: Color,
    onDragStart: () -> Unit = {},
    onDragEnd: () -> Unit = {},
    darkMode: Boolean = false
) {
    Box(
        modifier = modifier
            .height(80.dp)
            .onGloballyPositioned { onWidthChanged(it.size.width) }
    ) {
        // darkMode is applied only inside factory, which runs when the views are first inflated.
        AndroidView(
            factory = { ctx ->
                val binding = TimelineHighlightBinding.inflate(LayoutInflater.from(ctx))
                binding.highlightView.setDarkMode(darkMode)
                binding.barView.setDarkMode(darkMode)
                binding.root
            },
            modifier = Modifier.templateImportTimelinePointerInput(onSeek, onDragStart, onDragEnd),
            update = onViewCreated
        )

        // Strip over the top of the timeline that fades in after a one second delay
        AnimatedVisibility(
            visible = enabled,
            enter = fadeIn(TweenSpec(durationMillis = 1000, delay = 1000)),
            exit = ExitTransition.None
        ) {
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(20.dp)
                    .background(highlightColor)
            )
        }
    }
}

private fun Modifier.templateImportTimelinePointerInput(
    onSeek: (Float) -> Unit,
    onDragStart: () -> Unit,
    onDragEnd: () -> Unit
): Modifier {
    // The two detectors run in separate pointerInput blocks keyed on Unit, so recomposition does
    // not restart them.
    return this
        .pointerInput(Unit) {
            // onPress fires on pointer down, before a tap is confirmed, so touching the timeline
            // seeks at once, including at the start of a drag.
            detectTapGestures(onPress = { offset -> onSeek(offset.x) })
        }
        .pointerInput(Unit) {
            // Drag positions are raw pixels relative to the timeline and are not clamped, so
            // dragging past an edge can give x below zero or beyond the width.
            detectHorizontalDragGestures(
                onDragStart = { onDragStart() },
                onDragEnd = onDragEnd,
                onHorizontalDrag = { change, _ ->
                    onSeek(change.position.x)
                    change.consume()
                }
            )
        }
}
