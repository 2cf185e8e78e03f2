package app.audio.output

import android.media.AudioTrack

/** Describes an AudioTrack's state for the log. */
internal object TrackInfo {
    fun describe(track: AudioTrack): String =
        "state=${track.state}, playState=${track.playState}, sampleRate=${track.sampleRate}, " +
            "channels=${track.channelCount}, underruns=${track.underrunCount}"
}
