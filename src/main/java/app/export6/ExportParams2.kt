/*
 * Holds one set of export settings as a mutable value object whose equality, hash and text form
 * all cover the same nine constructor fields, including the private id and saveInfo. Equal objects
 * give equal hashes because both methods read the same fields. All fields except id can change
 * after construction, so changing one also changes the hash of an object already stored in a
 * hash-based collection.
 */
package app.export6

import com.prinovo.app.motion.persist.PersistSettings.VideoCodec
import com.prinovo.app.motion.persist.PersistSettings.ContainerFormat
import com.prinovo.app.motion.persist.PersistSettings.FrameRateOption

// Export settings; toString() writes all fields comma-separated
class ExportParams2(
    private val id: Int,
    var width: Int,
    var height: Int,
    var codec: VideoCodec,
    var format: ContainerFormat,
    var frameRate: FrameRateOption,
    var bitrate: Int,
    private var saveInfo: Boolean,
    var   isReducedResolution: Boolean = false
)
{
    /**
     * Two objects are equal only when every one of the nine fields matches; the checks stop at the
     * first field that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExportParams2) return false
        if (id != other.id) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (codec != other.codec) return false
        if (format != other.format) return false
        if (frameRate != other.frameRate) return false
        if (bitrate != other.bitrate) return false
        if (saveInfo != other.saveInfo) return false
        return isReducedResolution == other.isReducedResolution
    }

    override fun hashCode(): Int {
        // Starts from id and folds in each field with a multiplier of 31, with booleans counted as
        // 1 or 0, so the order of fields affects the result.
        var result = id
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + codec.hashCode()
        result = 31 * result + format.hashCode()
        result = 31 * result + frameRate.hashCode()
        result = 31 * result + bitrate
        result = 31 * result + (if (saveInfo) 1 else 0)
        result = 31 * result + (if (isReducedResolution) 1 else 0)
        return result
    }

    override fun toString(): String {
        // Fields are written in constructor order, with no escaping, so a field whose text
        // contains a comma would make the output ambiguous to split.
        return "$id,$width,$height,$codec,$format,$frameRate,$bitrate,$saveInfo,$isReducedResolution"
    }
}
