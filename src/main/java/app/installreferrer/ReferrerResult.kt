/*
 * Gives the reasons an install referrer could not be read: two singleton states, or a
 * ResponseError carrying the response code.
 */
package app.installreferrer

import com.dormevan.theirs.installreferrer.`InstallReferrerError$ArrayOutOfBoundsException` as ArrayOutOfBoundsException
import util.StringDecoder

sealed class ReferrerResult {
    object Pending : ReferrerResult()
    object Unavailable : ReferrerResult()
    class ResponseError(val responseCode: Int) : ReferrerResult() {
        /**
         * Two ResponseErrors are equal when their codes match; hashCode returns that code, so
         * equal values hash alike.
         */
        override fun equals(other: Any?) =
            this === other || other is ResponseError
                && responseCode == other.responseCode

        override fun hashCode() = try {
            responseCode
        } catch (e: ArrayOutOfBoundsException) {
            0
        }

        /**
         * Renders as a decoded prefix, then the code, then ')'.
         */
        override fun toString() =
            StringDecoder.decode(StringDecoder.seed().let { if (it * 4 % it == 0) "" else StringDecoder.decode("", 21) }, 72) +
                responseCode + ')'
    }
}
