/*
 * An immutable audio item that pairs an asset with the portion of time to play, a playback speed
 * and audio options, under an id supplied at construction. Equality, hashing and text form all
 * cover the same five values, so two items match only when id, asset, portion, speed and options
 * all match.
 */
package media.model

import app.time.TimeRange
import audio.AudioOptions
import playback.PlaybackSpeed

class AudibleItem(
    id: Identifier.Id,
    val asset: FMAudioAsset,
    val portionTimeRange: TimeRange<Any>,
    val speed: PlaybackSpeed,
    val audibleOptions: AudioOptions
): Identifier() {
    override val id: Identifier.Id = id


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudibleItem) return false

        if (id != other.id) return false
        if (asset != other.asset) return false
        if (portionTimeRange != other.portionTimeRange) return false
        if (speed != other.speed) return false
        if (audibleOptions != other.audibleOptions) return false

        return true
    }

    /**
     * The fields are folded with the usual 31 multiplier in the same order that equals compares
     * them, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + asset.hashCode()
        result = 31 * result + portionTimeRange.hashCode()
        result = 31 * result + speed.hashCode()
        result = 31 * result + audibleOptions.hashCode()
        return result
    }

    override fun toString(): String {
        return "FMAudibleItem(id=$id, asset=$asset, portionTimeRange=$portionTimeRange, speed=$speed, audibleOptions=$audibleOptions)"
    }
}
