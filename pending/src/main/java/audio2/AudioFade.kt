/*
 * Scales a fragment's 16-bit samples in place, either by a constant gain or by a linear gain ramp.
 */
package audio2

import app.audio.AudioFragment
import app.audio.channelFactor
import app.pcm.Pcm16Ops
import app.pcm.clampToShort
import app.pcm.toShortBuffer

internal fun AudioFragment.applyGain(factor: Float) =
    Pcm16Ops.applyVolume(data.toShortBuffer(), factor)

// Linear ramp from Start Gain to End Gain
internal fun AudioFragment.applyFade(startFactor: Float, endFactor: Float) {
    val buffer = data.toShortBuffer()
    val channels = channelFactor()
    // Separate read cursor, so reads and writes advance independently over the same samples.
    val original = buffer.duplicate()
    val position = buffer.position()
    val limit = buffer.remaining()
    for (i in 0 until limit) {
        val sample = original.get().toFloat()
        val timeSeconds = i / sampleRate / channels
        // With limit 4, progress is 0, 0.25, 0.5, 0.75, so the last sample never gets exactly
        // endFactor.
        val progress = i.toFloat() / limit // 0.0 to 1.0
        val factor =
            ((1.0f - progress) * startFactor) + (progress * endFactor) // Interpolate linear
        buffer.put((sample * factor).toInt().clampToShort())
    }
    // Restores the position so callers see the buffer unmoved.
    buffer.position(position)
}
