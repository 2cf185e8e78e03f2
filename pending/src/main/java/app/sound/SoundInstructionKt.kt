/*
 * Turns an audible item's range into a SoundInstruction made of equal-length chunks. Each chunk
 * gets its volume from the item's volume shaper at its start and end. It also gets its progress
 * through the item's source range, and a speed factor equal to the ratio of source time to item
 * time. The public entry point converts the chunk length from system time to item time before
 * chunking.
 */
package app.sound

import Ix.UQ.SJmauDdhPkz
import audio.VolumeShaper
import app.time.Duration
import app.time.TimeRange
import app.time.chunk
import app.time.progressAt
import app.timeline.itemToSourceRange
import app.timeline.systemToItemDuration
import app.volume.VolumeRange
import composition.SoundChunk
import app.sound.SoundInstruction
import media.model.AudibleItem

private fun AudibleItem.toSoundChunks(
    itemRange: TimeRange<Any>,
    volumeShaper: VolumeShaper,
    discreteAudioChunkDuration: Duration
): List<SoundChunk> {
    val chunkRanges = itemRange.chunk(discreteAudioChunkDuration).toList()
    val sourceRangeForItem = itemToSourceRange(itemRange, sourceRange.start, speed)
    return chunkRanges.map { chunkRange ->
        val sourceRangeForChunk = itemToSourceRange(chunkRange, sourceRange.start, speed)

        SoundChunk(
            volumeRange = VolumeRange(start = volumeShaper.at(chunkRange.start), end = volumeShaper.at(chunkRange.end)),
            progress = sourceRangeForItem.progressAt(sourceRangeForChunk.start),
            speedFactor = relativeDuration(chunkRange).validatedSpeedFactor(),
        )
    }.toList()
}

fun AudibleItem.toSoundInstruction(
    rangeInTimeline: TimeRange<Any>,
    itemRange: TimeRange<Any>,
    discreteAudioChunkDuration: Duration
) = SoundInstruction(
    id,
    toSoundChunks(
        itemRange = itemRange,
        volumeShaper = audibleOptions.volumeShaper,
        discreteAudioChunkDuration = systemToItemDuration(discreteAudioChunkDuration),
    ),
    rangeInTimeline = rangeInTimeline,
)

private fun Float.validatedSpeedFactor(): Float {
    // A small tolerance around the allowed range is accepted before clamping
    val lowerBound = 0.05f - 0.0001
    val upperBound = 50.0f + 0.0001
    // Outside the widened bounds, check throws IllegalStateException; a value just inside the
    // tolerance, such as 50.00005, is then clamped to 50.0.
    check(toDouble() in lowerBound..upperBound) {
        "${SJmauDdhPkz.KDixfZ}$this must be in range [$lowerBound, $upperBound]"
    }
    return coerceIn(0.05f, 50.0f)
}

private fun AudibleItem.relativeDuration(range: TimeRange<Any>): Float {
    // A zero duration would make the division below meaningless, so it throws
    // IllegalArgumentException instead.
    require(!range.duration.isZero) { "Range duration must be positive, but is zero." }
    // Average speed over the range: source duration relative to item duration
    return itemToSourceRange(range, sourceRange.start, speed).duration.inMicroseconds.toFloat() /
        range.duration.inMicroseconds.toFloat()
}
