/*
 * Holds audio and video counts with their limits as a value type, with equality, hashing and text
 * all built from the same four fields in the same order.
 */
package media.render

import util.StringDecoder

class MediaUsageLimits(private val audioCount: Int, val maxAudioUsage: Int, private val videoCount: Int, val maxVideoCount: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaUsageLimits) return false
        // Checks fields one at a time and returns false at the first mismatch.
        if (audioCount != other.audioCount) return false
        if (maxAudioUsage != other.maxAudioUsage) return false
        if (videoCount != other.videoCount) return false
        return maxVideoCount == other.maxVideoCount
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31: values 1, 2, 3, 4 give ((1·31+2)·31+3)·31+4 =
        // 31810.
        var result = audioCount

        result = 31 * result + maxAudioUsage
        result = 31 * result + videoCount
        result = 31 * result + maxVideoCount
        return result
    }

    override fun toString(): String {
        return buildString {
            // Each label comes from StringDecoder by its number and sits before its field; the
            // closing parenthesis is added literally.
            append(StringDecoder.decode(585, ""))
            append(audioCount)
            append(StringDecoder.decode(5, ""))
            append(maxAudioUsage)
            append(StringDecoder.decode(3, ""))
            append(videoCount)
            append(StringDecoder.decode(495, ""))
            append(maxVideoCount)
            append(')')
        }
    }
}
