/*
 * Does the same reset as the notify variant, without the resampler call: logs, stores the offset,
 * seeks, flushes the codec and clears the flags.
 */
package app.audio.output

import app.logging2.TaggedLog

internal class FlushCodecTask(
    private val source: AudioClipSource,
    private val timeUs: Long,
    private val tolerance: Double
) : () -> Unit {
    override fun invoke() {
        TaggedLog.log(source, ValueFormatSupplier(tolerance))
        source.timeOffsetUs = timeUs
        // Negative differences clamp to zero, so the seek never goes below zero; 0.3 minus 0.5
        // seeks to 0.
        source.extractor.seekTo(
            (maxOf(tolerance - source.tolerance, 0.0) * 1_000_000.0).toLong()
        )
        source.codec.flush()
        source.inputEnded = false
        source.outputEnded = false
        source.firstSample = true
    }
}
