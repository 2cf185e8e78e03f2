/*
 * Describes a session as a subtype plus an optional start event id, crash flag and duration, and
 * turns it into a PrimitiveMap of event properties. The companion builds three shapes: subtype
 * only, or a finished session with an id and a duration whose crash flag is false or true.
 * Equality and hashing cover all four fields.
 */
package app.session

import app.serialization2.PrimitiveMap
import util.StringDecoder
import util.RandomUtils

class SessionData(
    private val sessionSubtype: String,
    private val sessionStartEventId: String? = null,
    private val crashed: Boolean? = null,
    private val durationInSeconds: Double? = null,
) {

    /**
     * The subtype is always written, and each optional field adds its key only when non-null. So
     * createDefault yields a one-entry map, and the other two factories yield four entries each.
     */
    fun toEventProperties(): PrimitiveMap {
        return PrimitiveMap().apply {
            putString(StringDecoder.transform("", 29), sessionSubtype)
            sessionStartEventId?.let { putString(StringDecoder.transform("", 25), it) }
            crashed?.let { putBoolean(StringDecoder.transform("", -51), it) }
            durationInSeconds?.let { putNumber(StringDecoder.transform("", 5), it) }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionData) return false

        if (sessionSubtype != other.sessionSubtype) return false
        if (sessionStartEventId != other.sessionStartEventId) return false
        if (crashed != other.crashed) return false
        // compared as objects, so NaN equals NaN
        if ((durationInSeconds as Any?) != (other.durationInSeconds as Any?)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sessionSubtype.hashCode()
        result = 31 * result + (sessionStartEventId?.hashCode() ?: 0)
        result = 31 * result + (crashed?.hashCode() ?: 0)
        // Double.hashCode is bit-based like boxed Double equality, so values equal under the check
        // in equals hash alike, and null fields add 0.
        result = 31 * result + (durationInSeconds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append(RandomUtils.xorChars(3025, ""))
            append(sessionSubtype)
            append(RandomUtils.xorChars(1519, ""))
            append(sessionStartEventId)
            append(RandomUtils.xorChars(222, ""))
            append(crashed)
            append(RandomUtils.xorChars(4, ""))
            append(durationInSeconds)
            append(')')
        }
    }

    companion object {
        /**
         * Leaves the id, crash flag and duration null, so toEventProperties writes only the
         * subtype.
         */
        fun createDefault(): SessionData {
            return SessionData(RandomUtils.xorChars(2065, ""))
        }

        fun createNonCrashed(sessionStartEventId: String, durationInSeconds: Double): SessionData {
            return SessionData(
                sessionSubtype = RandomUtils.xorChars(38, ""),
                sessionStartEventId = sessionStartEventId,
                crashed = false,
                durationInSeconds = durationInSeconds,
            )
        }

        /**
         * Has the same shape as createNonCrashed but uses its own subtype and sets crashed to
         * true.
         */
        fun createCrashed(sessionStartEventId: String, durationInSeconds: Double): SessionData {
            return SessionData(
                sessionSubtype = RandomUtils.xorChars(1071, ""),
                sessionStartEventId = sessionStartEventId,
                crashed = true,
                durationInSeconds = durationInSeconds,
            )
        }
    }
}
