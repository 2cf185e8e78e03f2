/*
 * A span of playback between two times, with its playback state and stream format.
 */
package audio.render

import app.audio.AudioStream16BitProperties
import app.time.Time

internal sealed interface PlaybackSegment {
    val startTime: Time
    val endTime: Time
    val state: PlaybackState
    val properties: AudioStream16BitProperties

}
