/*
 * Holds a time zone as its offset in seconds, a name and a daylight-saving flag, with value
 * equality, hashing and a text form. equals and hashCode cover the same three fields, so equal
 * instances hash alike.
 */
package app.either

import resources.strings.EncodedStrings
import com.dormevan.pico.domain.entities.additionalInfo.user.TimezoneInfo.ArrayOutOfBoundsException
import text.StringTable

class TimeZoneData(
    val seconds: Int,
    val name: String,
    val daylightSaving: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        try {
            if (other !is TimeZoneData) return false
            if (seconds != other.seconds) return false
            if (name != other.name) return false
            if (daylightSaving != other.daylightSaving) return false
        } catch (e: ArrayOutOfBoundsException) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash starts from the raw seconds value, then folds in name and the flag with
        // multiplier 31.
        var result = seconds
        result = 31 * result + name.hashCode()
        // Booleans hash as 1 or 0.
        result = 31 * result + (if (daylightSaving) 1 else 0)
        return result
    }

    override fun toString(): String {
        val fetchHelper = StringBuilder()
        // Labels are decoded through StringTable.decode, and the name label is read from
        // EncodedStrings.ENCODED_SEGMENT. A literal ')' ends the text.
        fetchHelper.append(StringTable.decode(-54, ""))
            .append(seconds)
        fetchHelper.append(
            StringTable.decode(
                6,
                EncodedStrings.ENCODED_SEGMENT
            )
        ).append(name)
        fetchHelper.append(StringTable.decode(1375, ""))
            .append(daylightSaving).append(')')
        return fetchHelper.toString()
    }
}
