/*
 * Holds the fields of a parsed error reply: a flag that defaults to false, a nullable message and
 * a nullable error code, plus a mutable retryAfter value set after construction. Its toString
 * joins decoded label strings with the three constructor values.
 */
package com.dormevan.oracle.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import util.StringDecoder
import util.RandomUtils

/**
 * An error response
 *
 * @param message the error message
 * @param errorCode the error code
 */
@JsonClass(generateAdapter = false)
data class ErrorResponse(
    @Json(name = "error") val error: Boolean = false,
    @Json(name = "message") val message: String?,
    @Json(name = "error_code") val errorCode: Int?
) {
    /**
     * Declared in the body rather than the constructor, so the data class equals, hashCode, copy
     * and componentN functions ignore it, and the adapter has to assign it after building the
     * object.
     */
    var retryAfter: Int? = null

    /**
     * Labels come from StringDecoder.decode and are placed between error, message and errorCode,
     * with a closing ')'; retryAfter is left out of the text.
     */
    override fun toString(): String = StringBuilder()
        .append(StringDecoder.decode(
            StringDecoder.seed().let { if (it * 4 % it != 0) StringDecoder.decode("", 11) else "" }, 793))
        .append(error)
        .append(StringDecoder.decode(
            StringDecoder.seed().let { if (it * 4 % it == 0) "" else RandomUtils.xorChars(59, "") }, 1085))
        .append(message)
        .append(StringDecoder.decode(
            StringDecoder.seed().let { if (it * 3 % it != 0) StringDecoder.decode("", 109) else "" }, 3))
        .append(errorCode)
        .append(')')
        .toString()
}
