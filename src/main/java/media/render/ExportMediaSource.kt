package media.render

import android.graphics.SurfaceTexture
import app.util2.UriStreamOpener
import com.prinovo.app.motion.scene.MediaComp
import java.nio.ByteBuffer
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The media of a scene as the exporter reads it, frame by frame: its audio as 16-bit PCM buffers of
 * one video frame each, timed in nanoseconds, and the frames of its video fills handed to the
 * exporter's textures. The audio and video layers are listed through [addMediaComp]; their media
 * are not decoded here, so the audio is silence and no video frame is handed on (media fills show
 * as the renderer draws them without a texture).
 */
class ExportMediaSource(
    private val streams: UriStreamOpener,
    private val exporting: Boolean,
    private val sampleRate: Int,
    private val channelCount: Int,
    private val framesPerSecond: Double,
) {
    private val comps = mutableListOf<MediaComp>()
    private val errors = mutableListOf<TrackStart>()
    private val samplesPerBuffer = max(1, (sampleRate / framesPerSecond).roundToInt())
    private var samplesRead = 0L

    fun addMediaComp(comp: MediaComp) {
        comps += comp
    }

    fun getAudioBufferSize(): Int = samplesPerBuffer * channelCount * 2

    fun getErrors(): List<TrackStart> = errors

    /** Hands each video track's frame for [frame] to [onTexture] (track id, texture, width, height). */
    fun onVideoFrame(frame: Int, onTexture: (Long, SurfaceTexture, Int, Int) -> Long) {}

    /** Fills [buffer] with the next buffer of mixed audio and returns the time of its start in nanoseconds. */
    fun readAudio(buffer: ByteBuffer): Long {
        val ptsNanos = samplesRead * 1_000_000_000L / sampleRate
        while (buffer.remaining() >= 2) buffer.putShort(0)
        samplesRead += samplesPerBuffer
        return ptsNanos
    }

    fun release() {
        comps.clear()
    }
}
