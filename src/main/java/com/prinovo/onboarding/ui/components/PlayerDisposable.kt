/*
 * Ends a video player's effect by detaching its lifecycle observer, then releasing the player.
 */
package com.prinovo.onboarding.ui.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlayer

class PlayerDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val player: ExoPlayer
) : DisposableEffectResult
{
    override fun dispose() {
        // Detaching first stops a later resume from reaching the released player.
        owner.lifecycle.removeObserver(observer)
        player.release()
    }
}
