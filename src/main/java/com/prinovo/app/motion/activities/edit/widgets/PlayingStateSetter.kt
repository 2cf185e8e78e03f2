/*
 * Calls onPlayingChanged with the stored value on a child that is a PlaybackStateListener and
 * ignores every other view.
 */
package com.prinovo.app.motion.activities.edit.widgets

import android.view.View
import app.timeline4.PlaybackStateListener

internal class PlayingStateSetter(private val value: Boolean) : (View) -> Unit {
    override fun invoke(child: View) {
        (child as? PlaybackStateListener)?.onPlayingChanged(value)
    }
}
