/*
 * Holds an image's support flag, MIME type and size. Equality and hashing use all four fields, so
 * equal instances work as map keys or set members, and toString joins the fields with table
 * strings.
 */
package media.probe

import text.StringTable

class ImageSupport(val isSupported: Boolean, private val mimeType: String, private val width: Int, private val height: Int) {
    override fun toString() = (StringTable.decrypt(3, "") + isSupported + StringTable.decrypt(-17, "") + mimeType + StringTable.decrypt(56, "") + width + StringTable.decrypt(3, "") + height + ")")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ImageSupport) return false

        if (isSupported != other.isSupported) return false
        if (mimeType != other.mimeType) return false
        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts at 1 or 0 from the flag, then folds each field in order with multiplier
        // 31.
        var result = if (isSupported) 1 else 0
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        return result
    }
}
