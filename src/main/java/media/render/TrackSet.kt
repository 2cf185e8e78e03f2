/*
 * Holds LabelSource tracks with unique ids plus a frame value, and lazily turns them into
 * MediaUsageLimits. The summary splits tracks into AUDIO and everything else and counts each
 * group. It then uses peakUsage to find how many tracks in each group overlap at the busiest
 * moment. Equality and hashing use both constructor properties.
 */
package media.render

import kotlin.math.max
import cipher.StringCipher
import util.StringDecoder

class TrackSet(
    val tracks: List<LabelSource>,
    val framesPerHundredSeconds: Int
) {
    init {
        // Duplicate ids make construction throw IllegalArgumentException.
        require(tracks.map { it.id }.distinct().size == tracks.size) {
            StringDecoder.decode(24, "")
        }
    }

    /**
     * Computed only on first access; any kind other than AUDIO goes into the video group.
     */
    val summary by lazy {
        val (audio, video) = tracks.partition { it.kind == LabelSource.TrackType.AUDIO }

        MediaUsageLimits(
            audioCount = audio.size,
            maxAudioUsage = audio.peakUsage(
                initial = 0,
                comparator = TrackSet.TrackOrderComparator()
            ),
            videoCount = video.size,
            maxVideoCount = video.peakUsage(
                initial = 0,
                comparator = TrackSet.TrackOrderComparatorAlt()
            )
        )
    }

    // Walks start (+1) and end (-1) events in time order and returns the highest running count.
    private fun List<LabelSource>.peakUsage(
        initial: Int,
        comparator: Comparator<Pair<Long, Int>>
    ): Int {
        var usage = initial
        var peak = usage

        // Example: tracks 0 to 10 and 5 to 15 give events at 0, 5, 10 and 15, with running counts
        // 1, 2, 1, 0, so the peak is 2; events at equal times keep list order because the sort is
        // stable.
        this
            .flatMap { track -> listOf(
                (track.startTime to +1),
                (track.endTime to -1)
            )}
            .sortedWith(comparator)
            .forEach { (_, delta) -> usage += delta; peak = max(peak, usage) }

        return peak
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackSet) return false

        if (tracks != other.tracks) return false
        if (framesPerHundredSeconds != other.framesPerHundredSeconds) return false

        return true
    }

    override fun hashCode(): Int {
        val result = tracks.hashCode()
        return 31 * result + framesPerHundredSeconds
    }

    override fun toString(): String {
        return buildString {
            append(StringCipher.decode("", 6))
            append(tracks)
            append(StringCipher.decode("", -36))
            append(framesPerHundredSeconds)
            append(')')
        }
    }

    /**
     * Both comparators order events by time alone and ignore the delta.
     */
    private class TrackOrderComparator : Comparator<Pair<Long, Int>> {
        override fun compare(a: Pair<Long, Int>, b: Pair<Long, Int>): Int = compareValues(a.first, b.first)
    }
    private class TrackOrderComparatorAlt : Comparator<Pair<Long, Int>> {
        override fun compare(a: Pair<Long, Int>, b: Pair<Long, Int>): Int = compareValues(a.first, b.first)
    }
}
