/*
 * Compares and hashes tracks by support flag, MIME type and language, so instances with the same
 * three fields are equal. toString joins them with table strings.
 */
package media.probe

import text.StringTable

/**
 * Whether a track is supported, together with its MIME type and language.
 **/
class TrackSupport(val isSupported: Boolean, private val mimeType: String, private val language: String) {
    override fun toString() = StringTable.decrypt(5, "") + isSupported + StringTable.decrypt(1209, "") + mimeType + StringTable.decrypt(989, "") + language + ")"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TrackSupport) return false

        if (isSupported != other.isSupported) return false
        if (mimeType != other.mimeType) return false
        if (language != other.language) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts at 1 or 0 from the flag, then folds in MIME type and language with
        // multiplier 31.
        var result = if (isSupported) 1 else 0
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + language.hashCode()
        return result
    }

}
