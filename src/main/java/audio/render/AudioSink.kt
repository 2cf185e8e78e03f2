/*
 * Contract for an audio output exposing its playback state and stream format, controlled by start,
 * pause, stop, flush and release, and fed byte buffers.
 */
package audio.render

import app.audio.AudioStream16BitProperties
import app.imaging.Bytes
import state.LoadState
import java.nio.ByteBuffer

internal interface AudioSink {
    val state: PlaybackState
    val properties: AudioStream16BitProperties
    val channelCount: Int
    val sampleRate: Int

    fun flush()
    fun start()
    fun pause()
    fun release()
    fun stop()
    fun write(byteBuffer: ByteBuffer): LoadState<StreamEvent, Bytes>

}
