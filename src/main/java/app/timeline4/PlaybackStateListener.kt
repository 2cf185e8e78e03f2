/*
 * Declares a callback told whenever playback starts or stops.
 */
package app.timeline4

interface PlaybackStateListener {
    fun onPlayingChanged(playing: Boolean)
}
