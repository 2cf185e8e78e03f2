/*
 * Holds one device's OS version, build id, screen size, manufacturer and model as an immutable
 * value with hand-written equality, hashing and text form. equals and hashCode read the same six
 * fields, so equal instances share a hash code.
 */
package app.either

import util.StringDecoder

class DeviceInfo(
    val osVersionApi: String,
    val osVersionRelease: String,
    val osBuildId: String,
    val screenSize: Double,
    val manufacturer: String,
    val model: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceInfo) return false
        if (osVersionApi != other.osVersionApi) return false
        if (osVersionRelease != other.osVersionRelease) return false
        if (osBuildId != other.osBuildId) return false
        // Double.compare is used instead of ==, so NaN counts as equal to itself while 0.0 and
        // -0.0 stay different. Double.hashCode in hashCode draws the same distinctions.
        if (java.lang.Double.compare(screenSize, other.screenSize) != 0) return false
        if (manufacturer != other.manufacturer) return false
        if (model != other.model) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31. Int overflow wraps without
        // error.
        var result = osVersionApi.hashCode()
        result = 31 * result + osVersionRelease.hashCode()
        result = 31 * result + osBuildId.hashCode()
        result = 31 * result + screenSize.hashCode()
        result = 31 * result + manufacturer.hashCode()
        result = 31 * result + model.hashCode()
        return result
    }

    override fun toString(): String {
        val fetchHelper = StringBuilder()
        // Each label comes from StringDecoder.decode and is written just before its field. A
        // literal ')' is appended after model.
        fetchHelper.append(StringDecoder.decode("", 38))
            .append(osVersionApi)
        fetchHelper.append(StringDecoder.decode("", 6))
            .append(osVersionRelease)
        fetchHelper.append(StringDecoder.decode("", 6))
            .append(osBuildId)
        fetchHelper.append(StringDecoder.decode("", 399))
            .append(screenSize)
        fetchHelper.append(StringDecoder.decode("", -44))
            .append(manufacturer)
        fetchHelper.append(StringDecoder.decode("", 1305))
            .append(model).append(')')
        return fetchHelper.toString()
    }
}
