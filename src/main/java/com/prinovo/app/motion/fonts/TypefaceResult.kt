/*
 * Carries either a loaded FontFace or an AMTypefaceError, built through the companion factories,
 * with equality and hashing over both fields.
 */
package com.prinovo.app.motion.fonts

import util.StringDecoder
import util.RandomUtils

class TypefaceResult(
        val typeface: FontFace?,
        val error: AMTypefaceError?
) {
    companion object {
        const val VERSION = 8

        fun ofTypeface(typeface: FontFace): TypefaceResult = TypefaceResult(typeface, null)

        /**
         * Returns null instead of a result if building the missing-typeface error throws
         * ParseException.
         */
        fun ofMissingTypeface(name: String): TypefaceResult? {
            return try {
                TypefaceResult(null, AMTypefaceError.AMMissingTypefaceError(name))
            } catch (e: TypefaceResult.ParseException) {
                null
            }
        }
    }

    /**
     * Errors compare by identity, so two results are equal only when they hold the same error
     * instance, as the shared getter errors are.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypefaceResult) return false
        if (typeface != other.typeface) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        val result = typeface?.hashCode() ?: 0
        return result * 31 + (error?.hashCode() ?: 0)
    }

    /**
     * Builds the text from a decoded prefix, the typeface, a decoded separator and the error, then
     * a closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder().apply {
            append(StringDecoder.decode(StringDecoder.key().let { if (it * 3 % it == 0) "" else RandomUtils.xorChars(35, "") }, 19))
            append(typeface)
            append(StringDecoder.decode(StringDecoder.key().let { if (it * 2 % it != 0) RandomUtils.xorChars(119, "") else "" }, 2079))
            append(error)
            append(')')
        }.toString()
    }

    open class ParseException : RuntimeException()
}
