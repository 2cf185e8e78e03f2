package player

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import app.motion.playback.FrameSource
import com.prinovo.app.motion.R
import com.prinovo.app.motion.scene.SceneThumbnailMaker

/**
 * The frame that [player] stands on, drawn by [SceneThumbnailMaker] (the GPU renderer is not rebuilt);
 * while paused a play mark shows over it. A tap calls [onClick].
 */
@Composable
fun VideoPreview(player: FrameSource, isPlaying: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val position by player.getCurrentPosition().collectAsState()
    val maker = remember { SceneThumbnailMaker() }
    val timeMs = (position.getTimeUs() / 1000L).toInt()
    val frame = remember(position, player) { maker.makeThumbnail(player.getSceneHolder().scene, timeMs) }
    Box(modifier.clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Image(frame.asImageBitmap(), contentDescription = null)
        if (!isPlaying) Image(painterResource(R.drawable.ic_play_circle_24dp), contentDescription = null)
    }
}
