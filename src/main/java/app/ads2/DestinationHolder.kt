/*
 * Wraps a FeatureKind so it can serve as a JsonValue. Equality and hashing both depend only on the
 * wrapped destination, and toString puts a decoded label before the destination and ends with ')'.
 */
package app.ads2

import com.prinovo.belbevex.experiences.NavigateExperience
import experience.JsonValue
import util.StringDecoder
import util.RandomUtils

class DestinationHolder(val destination: FeatureKind) : JsonValue {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        try {
            if (other !is DestinationHolder) return false
            // The check is by reference (===), so two holders are equal only when they hold the
            // very same FeatureKind instance.
            return destination === other.destination
        } catch (e: NavigateExperience.ParseException) {
            return false
        }
    }

    override fun hashCode(): Int {
        try {
            // Equal holders share one destination instance, so delegating here gives equal holders
            // equal hashes.
            return destination.hashCode()
        } catch (e: NavigateExperience.ParseException) {
            return 0
        }
    }

    override fun toString(): String {
        return RandomUtils.xorChars(if (Integer.parseInt("0") != 0) 1 else 1159, run { val s = RandomUtils.randomInt(); if (s * 5 % s != 0) StringDecoder.decode("", 103) else "" }) + destination + ')'
    }
}
