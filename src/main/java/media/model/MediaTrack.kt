/*
 * A media track identified by an integer id and carrying a format of type T. Two tracks are equal
 * only when both id and format match, and hashing starts from the raw id.
 */
package media.model

class MediaTrack<T : TrackFormat>(val id: Int, val format: T) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaTrack<*>) return false

        if (id != other.id) return false
        if (format != other.format) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + format.hashCode()
        return result
    }

    override fun toString(): String {
        return "FMMediaTrack(id=$id, format=$format)"
    }
}
