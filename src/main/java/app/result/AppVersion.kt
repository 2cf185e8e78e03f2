/*
 * Holds a version string paired with a URL as a value object whose equality, hash and text form
 * all depend on both fields.
 */
package app.result

import util.StringDecoder

class AppVersion(private val version: String, val url: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppVersion) return false

        if (version != other.version) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = version.hashCode()
        // Combines both hashes with the multiplier 31, so objects that are equal by equals always
        // share a hash code.
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "${StringDecoder.decode("", 3)}$version${StringDecoder.decode("", 13)}$url)"
    }
}
