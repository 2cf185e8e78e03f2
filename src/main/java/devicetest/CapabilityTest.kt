package devicetest

import android.content.Context
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat

/** One size that the capability test tries: a [width]×[height] export with up to [maxLayers] video layers; each codec has [timeoutMs] to hand out its first buffer. */
class TestSpec(val width: Int, val height: Int, val timeoutMs: Int, val maxLayers: Int)

fun testSpec(width: Int, height: Int, timeoutMs: Int, maxLayers: Int) = TestSpec(width, height, timeoutMs, maxLayers)

/**
 * What the test found at its spec's size: [encoderCount] video layers were decoded while the encoder ran, and
 * [decoderCount] codecs ran in all, the encoder included (none when the encoder itself failed).
 */
class CapabilityResult(val spec: TestSpec, val encoderCount: Int, val decoderCount: Int)

fun describe(result: CapabilityResult): String =
    "${result.spec.width}x${result.spec.height}: ${result.decoderCount} codecs, ${result.encoderCount} video layers"

/**
 * Tries the device's video codecs at [spec]'s size, as an export uses them: an encoder first, then one decoder a
 * video layer beside it, until one fails or [TestSpec.maxLayers] run. Progress is reported in thousandths.
 */
class CapabilityTest(private val spec: TestSpec, private val context: Context) {

    fun run(onProgress: (Int) -> Unit): CapabilityResult {
        val running = mutableListOf<MediaCodec>()
        try {
            if (!start(true, running)) return CapabilityResult(spec, 0, 0)
            var layers = 0
            onProgress(1000 / (spec.maxLayers + 1))
            while (layers < spec.maxLayers && start(false, running)) {
                layers++
                onProgress(1000 * (layers + 1) / (spec.maxLayers + 1))
            }
            return CapabilityResult(spec, layers, layers + 1)
        } finally {
            running.forEach { it.release() }
        }
    }

    /** Opens and starts one codec at the spec's size; it counts when it hands out an input buffer in time. */
    private fun start(encoder: Boolean, running: MutableList<MediaCodec>): Boolean = try {
        val mime = MediaFormat.MIMETYPE_VIDEO_AVC
        val format = MediaFormat.createVideoFormat(mime, spec.width, spec.height)
        if (encoder) {
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)
            format.setInteger(MediaFormat.KEY_BIT_RATE, spec.width * spec.height * 4)
            format.setInteger(MediaFormat.KEY_FRAME_RATE, 30)
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
        }
        val codec = if (encoder) MediaCodec.createEncoderByType(mime) else MediaCodec.createDecoderByType(mime)
        running += codec
        codec.configure(format, null, null, if (encoder) MediaCodec.CONFIGURE_FLAG_ENCODE else 0)
        codec.start()
        codec.dequeueInputBuffer(spec.timeoutMs * 1000L) >= 0
    } catch (e: Exception) {
        false
    }
}
