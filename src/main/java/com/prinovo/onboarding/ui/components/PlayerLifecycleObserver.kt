/*
 * Drives an ExoPlayer from lifecycle events: resume starts playback only if the supplied check
 * returns true, and pause stops the player and rewinds it to the start.
 */
package com.prinovo.onboarding.ui.components

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlayer

internal class PlayerLifecycleObserver(
    private val player: ExoPlayer,
    private val play: () -> Boolean
) : LifecycleEventObserver
{
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            // play is invoked at each resume, so its current value decides.
            Lifecycle.Event.ON_RESUME -> if (play()) player.play()
            Lifecycle.Event.ON_PAUSE -> {
                player.pause()
                player.seekTo(0)
            }
            else -> {  }
        }
    }
}
