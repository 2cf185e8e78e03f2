/*
 * Playback states: stopped, playing or paused, each a single object.
 */
package audio.render

internal sealed interface PlaybackState {
    object Stopped : PlaybackState
    object Playing : PlaybackState
    object Paused : PlaybackState
}
