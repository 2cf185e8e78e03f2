/*
 * Plays a looping video from a URI with no on-screen controls. One ExoPlayer is remembered and
 * prepared, the play flag starts or pauses it on each recomposition, and a lifecycle observer
 * repeats that on resume and pause. When the effect ends, PlayerDisposable removes the observer
 * and releases the player.
 */
package com.prinovo.onboarding.ui.components

import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource as ContextDataSource

@Composable
fun VideoPlayer(
    uri: Uri,
    play: Boolean
) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    // Keeps the latest play value readable from the observer, which is created once in the effect
    // below.
    val playing = rememberUpdatedState(play)
    val exoPlayer = remember {
        // The inner factory becomes the upstream source for the outer DefaultDataSource factory.
        ContextDataSource.Factory(context).let {
            ProgressiveMediaSource.Factory(ContextDataSource.Factory(context, it))
        }
            .createMediaSource(
                MediaItem.fromUri(uri)
            ).let {
                ExoPlayer.Builder(context).build().apply {
                    // REPEAT_MODE_ALL restarts the single item when it ends, so the video loops.
                    repeatMode = Player.REPEAT_MODE_ALL
                    setMediaSource(it)
                    prepare()
                }
            }
    }

    // Runs on every recomposition, so a false flag always pauses and rewinds to the start.
    if (play) {
        exoPlayer.play()
    } else {
        exoPlayer.pause()
        exoPlayer.seekTo(0)
    }

    AndroidView(
        factory = {
            StyledPlayerView(context, null, 0).apply {
                setUseController(false)
                // 0 = fit the video inside the view
                setResizeMode(0)
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setPlayer(exoPlayer)
            }
        }
    )

    DisposableEffect(owner) {
        val lifecycle = owner.lifecycle
        val observer = PlayerLifecycleObserver(exoPlayer) { playing.value }
        lifecycle.addObserver(observer)
        PlayerDisposable(owner, observer, exoPlayer)
    }
}
