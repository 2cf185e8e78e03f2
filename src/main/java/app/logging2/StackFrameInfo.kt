/*
 * Holds a class plus an optional file name and line number, comparing, hashing and printing all
 * three fields.
 */
package app.logging2

import text.StringTable
import util.StringDecoder

/**
 * Holder for a throwable class with an optional file name and line number.
 */
data class StackFrameInfo(
    val type: Class<*>,
    val fileName: String?,
    val lineNumber: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StackFrameInfo) return false
        if (type != other.type) return false
        if (fileName != other.fileName) return false
        if (lineNumber != other.lineNumber) return false
        return true
    }

    /**
     * Folds the three hashes with multiplier 31, counting null fields as 0, so objects that are
     * equal under equals share a hash.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (fileName?.hashCode() ?: 0)
        result = 31 * result + (lineNumber?.hashCode() ?: 0)
        return result
    }

    /**
     * Decoded separators surround each field and a closing parenthesis ends the text; null fields
     * appear as null.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(5, ""))
        builder.append(type)
        builder.append(StringDecoder.decode(5, ""))
        builder.append(fileName)
        builder.append(StringDecoder.decode(4, ""))
        builder.append(lineNumber)
        return builder.append(')').toString()
    }
}
