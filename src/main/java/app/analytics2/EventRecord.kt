/*
 * Bundles one PicoEvent with its base info, event additional info and a user-supplied map, and
 * compares, hashes and prints all four parts together. Equality and hashing cover the same four
 * fields, so two records that match on every field get the same hash code.
 */
package app.analytics2

import com.dormevan.pico.domain.entities.PicoEvent
import com.dormevan.pico.domain.entities.additionalInfo.pico.EventAdditionalInfo
import com.dormevan.pico.domain.internal.PicoBaseInfo
import util.StringDecoder

data class EventRecord(
    val event: PicoEvent,
    val baseInfo: PicoBaseInfo,
    val additionalInfo: EventAdditionalInfo,
    val userAdditionalInfo: Map<String, Any?>) {
    /**
     * Folds each field's hash in with the multiplier 31: for field hashes a, b, c and d the result
     * is ((a*31+b)*31+c)*31+d, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = event.hashCode()
        result = 31 * result + baseInfo.hashCode()
        result = 31 * result + additionalInfo.hashCode()
        result = 31 * result + userAdditionalInfo.hashCode()
        return result
    }

    override fun toString() =
            StringBuilder().apply {
                append(StringDecoder.decode(81, ""))

                append(event)

                append(StringDecoder.decode(1643, ""))

                append(baseInfo)

                append(StringDecoder.decode(5, ""))

                append(additionalInfo)

                append(StringDecoder.decode(14, ""))

                append(userAdditionalInfo)

                append(')')
            }.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventRecord) return false

        if (event != other.event) return false
        if (baseInfo != other.baseInfo) return false
        if (additionalInfo != other.additionalInfo) return false
        if (userAdditionalInfo != other.userAdditionalInfo) return false

        return true
    }
}
