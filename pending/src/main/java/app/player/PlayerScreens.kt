/*
 * Draws a rounded video panel: a PlayerView hosted through AndroidView and bound to the given
 * ScenePlayer, a transparent button over the whole panel that reports taps through onPlayClick,
 * and, when a crop mode is supplied, a small corner button for changing how the texture fills the
 * frame. The caller owns the playing flag and the crop mode. These composables only render them
 * and forward clicks, so any change must come back in as new arguments.
 */
package app.player

import com.prinovo.app.motion.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.motion.playback.PlayerView
import app.motion.playback.ScenePlayer
import app.theme.cropButtonContentColor
import app.theme.playerContainerBackground
import com.prinovo.app.motion.scene.rendering.TextureCropMode
import com.prinovo.app.motion.scene.rendering.nextTextureCropMode

/**
 * The Box stacks its children in order, so the play button covers the video. The crop button is
 * drawn last, so it sits above both in the top-end corner and gets taps there first. Passing
 * cropMode as null leaves the crop button out of composition.
 */
@Composable
fun PlayerContainer(
    player: ScenePlayer,
    playing: Boolean,
    onPlayClick: () -> Unit,
    modifier: Modifier = Modifier,
    // Provide [cropMode] + [onCropClick] to show a texture fill-mode toggle.
    // Pass null (default) to hide it.
    cropMode: TextureCropMode? = null,
    onCropClick: () -> Unit = {},
) {
    // Clipping with the same 12 dp shape as the background makes the clip match the painted
    // corners. The AndroidView factory runs only when the view is first created, so setPlayer sees
    // the first player passed, and a later, different player argument does not reach the existing
    // view.
    Box(
        modifier = modifier
            .background(playerContainerBackground, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
    ) {
        // Video
        AndroidView(
            factory = { ctx ->
                PlayerView(ctx).apply { setPlayer(player) }
            },
        )

        // Overlay play/pause
        PlayButton(
            playing = playing,
            onClick = onPlayClick,
            iconRes = if (playing) R.drawable.pause_24 else R.drawable.play_arrow_24,
        )

        // Optional fill-mode toggle (only shown when cropMode != null)
        if (cropMode != null) {
            TextureCropModeButton(
                cropMode = cropMode,
                onClick = onCropClick,
                modifier = Modifier.align(Alignment.TopEnd),
            )
        }
    }
}

/**
 * Fills the whole container with a button whose background and content colors are transparent and
 * whose elevation is zero, so the entire video area is one tap target with no visible chrome.
 */
@Composable
private fun PlayButton(
    playing: Boolean,
    onClick: () -> Unit,
    iconRes: Int,
    contentDescription: String? = null
) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxSize(),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = Color.Transparent,
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        // The icon is only visible while playback is paused
        AnimatedVisibility(
            visible = !playing,
            modifier = Modifier.size(56.dp),
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            // PlayerContainer passes no contentDescription, so the icon has a null description for
            // accessibility. ContentScale.Fit keeps the icon's aspect ratio inside the 56 dp box.
            Image(
                painter = painterResource(iconRes),
                contentDescription = contentDescription,
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * Small round button showing the icon of the [TextureCropMode] that follows [cropMode].
 */
@Composable
fun TextureCropModeButton(
    cropMode: TextureCropMode,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding is applied before size, so the button takes 8 + 40 + 8 = 56 dp per side, with a 40
    // dp button inside. RoundedCornerShape(50) means 50 percent corners, which turns the 40 dp
    // square into a circle.
    Button(
        onClick  = onClick,
        modifier = modifier.padding(8.dp).size(40.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = cropButtonContentColor,
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        // The icon shows the mode that comes after cropMode, not cropMode itself. For example, if
        // nextTextureCropMode maps FIT to STRETCH, the fullscreen icon shows while FIT is active.
        // The when is used as an expression, so it must cover every TextureCropMode value, and a
        // new mode needs a branch here.
        Image(
            painter = painterResource(
                when (cropMode.nextTextureCropMode()) {
                    TextureCropMode.FILL    -> R.drawable.crop_5_4_24
                    TextureCropMode.FIT     -> R.drawable.crop_16_9_24
                    TextureCropMode.STRETCH -> R.drawable.fullscreen_24
                }
            ),
            contentDescription = null,
        )
    }
}
