/*
 * Holds one font file's id, content uri, display name and mime type. Exposes the name and uri, and
 * gives value equality over all four fields.
 */
package com.prinovo.app.motion.activities

import android.net.Uri
import cipher.StringCipher

internal class FontFile(
    private val id: Long,
    private val uri: Uri,
    private val displayName: String?,
    private val mime: String?
) {
    fun name(): String? { return displayName }

    fun fileUri(): Uri { return uri }

    /**
     * Two FontFiles are equal only when id, uri, displayName and mime all match. Two null names or
     * null mimes count as matching.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when {
            other !is FontFile -> false
            other.id == id -> {
                if (uri != other.uri) {
                    return false
                }
                if (displayName != other.displayName) {
                    return false
                }
                if (mime != other.mime) {
                    return false
                }
                return true
            }
            else -> false
        }
    }

    /**
     * Mixes the four fields with multiplier 31, counting null fields as 0, so objects that are
     * equal also hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (mime?.hashCode() ?: 0)
        return result
    }

    /**
     * Joins decoded text pieces with each field and closes with ')'. A null name or mime appends
     * "null".
     */
    override fun toString(): String {
        return StringBuilder().apply {
            append(StringCipher.decode(12, ""))
            append(id)
            append(StringCipher.decode(129, ""))
            append(uri)
            append(StringCipher.decode(3, ""))
            append(displayName)
            append(StringCipher.decode(-41, ""))
            append(mime)
            append(')')
        }.toString()
    }
}
