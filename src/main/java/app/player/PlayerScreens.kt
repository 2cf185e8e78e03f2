package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.motion.playback.FrameSource
import app.paywall2.colorOverlay
import app.paywall2.colorWhite
import com.prinovo.app.motion.scene.rendering.TextureCropMode
import player.VideoPreview

/** The preview's player. */
object PlayerScreens {
    /**
     * The scene that [player] plays, tapped to play or pause; when [cropMode] is given, a badge in the
     * corner names it and a tap on it calls [onCropClick].
     */
    @Composable
    fun PlayerContainer(
        player: FrameSource,
        isPlaying: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
        cropMode: TextureCropMode?,
        onCropClick: () -> Unit,
    ) {
        Box(modifier) {
            VideoPreview(player, isPlaying, onClick, Modifier.align(Alignment.Center))
            if (cropMode != null) {
                Text(
                    cropMode.name,
                    color = colorWhite,
                    modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)
                        .background(colorOverlay, RoundedCornerShape(4.dp))
                        .clickable(onClick = onCropClick).padding(horizontal = 6.dp, vertical = 2.dp),
                )
            }
        }
    }
}

/** The player's controls. */
object PlayerControls {
    /**
     * Back to the start, play or pause, on to the end, on [background]; a horizontal drag over the bar calls
     * [onDragStart] and [onDragEnd] around it.
     */
    @Composable
    fun ControlBar(
        modifier: Modifier,
        isPlaying: Boolean,
        onToggle: () -> Unit,
        onPrevious: () -> Unit,
        onNext: () -> Unit,
        background: Color,
        onDragStart: () -> Unit,
        onDragEnd: () -> Unit,
    ) {
        Row(
            modifier.background(background, RoundedCornerShape(12.dp)).pointerInput(Unit) {
                detectHorizontalDragGestures(onDragStart = { onDragStart() }, onDragEnd = { onDragEnd() }) { _, _ -> }
            },
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(onClick = onPrevious) { Text("|<", color = colorWhite) }
            TextButton(onClick = onToggle) { Text(if (isPlaying) "||" else ">", color = colorWhite) }
            TextButton(onClick = onNext) { Text(">|", color = colorWhite) }
        }
    }
}
