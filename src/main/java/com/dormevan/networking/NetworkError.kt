/*
 * Models every failure of a network call as one of five subclasses: an I/O failure, a socket
 * timeout, a JSON parse failure, an HTTP status with an optional body, or any other Throwable.
 * Each subclass holds the failure value and builds its equals and hashCode from that value alone.
 * So two errors of the same kind that wrap equal values are equal. Each toString builds a prefix
 * through RandomUtils or StringDecoder, then appends the wrapped value and ends with ")". The type
 * parameter E is used only by the HTTP body. @Keep stops code shrinking from removing or renaming
 * these classes.
 */
package com.dormevan.networking

import androidx.annotation.Keep
import com.squareup.moshi.JsonDataException
import java.io.IOException
import java.net.SocketTimeoutException
import util.StringDecoder
import util.RandomUtils

/**
 * All the network errors that can happen when using the network layer
 */
@Keep
sealed class NetworkError<E> {

    /**
     * Wraps an IOException that is not one of the more specific kinds below.
     */
    class IoError<E>(val exception: IOException) : NetworkError<E>() {
        /**
         * If the exception's hashCode throws ArrayOutOfBoundsException, the hash becomes 0 instead
         * of the error spreading.
         */
        override fun hashCode(): Int {
            return try {
                exception.hashCode()
            } catch (e:ArrayOutOfBoundsException) {
                0
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The star projection matches an IoError of any E, because E is erased at run time and
            // plays no part in the comparison.
            if (other !is IoError<*>) return false
            if (exception != other.exception) return false
            return true
        }

        /**
         * The text is a prefix from RandomUtils.xorChars, then the exception's own toString, then
         * one closing character.
         */
        override fun toString(): String {
            return StringBuilder().apply {
                append(RandomUtils.xorChars(54, if (4 * 1 % 4 == 0) ""
                else RandomUtils.xorChars(44, "")))
                append(exception)
                // 2 * 5 % 10 is 0, so the test is false and ")" is appended.
                append(if (2 * 5 % 10 !=0) {":" } else ")")
            }.toString()
        }
    }

    /**
     * SocketTimeoutException is a subclass of IOException, so a timeout could also fit IoError. An
     * IoError and a TimeoutError never compare equal, even when they wrap the same exception.
     */
    class TimeoutError<E>(val exception: SocketTimeoutException) : NetworkError<E>() {
        override fun hashCode(): Int {
            return try {
                exception.hashCode()
            } catch (e:ArrayOutOfBoundsException) {
                0
            }
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TimeoutError<*>) return false
            if (exception != other.exception) return false
            return true
        }

        override fun toString(): String {
            return StringBuilder().apply {
                append(RandomUtils.xorChars(
                        5, if (1 * 5 % 1 == 0) ""
                    else RandomUtils.xorChars(90, "")))
                append(exception)
                // 3 * 6 % 18 is 0, so the closing text is ")".
                append(if (3 * 6 % 18 != 0){":" } else ")")
            }.toString()
        }
    }

    /**
     * Wraps the JsonDataException that Moshi throws when a response body does not match the
     * expected JSON shape.
     */
    class ParseError<E>(val exception: JsonDataException) : NetworkError<E>() {
        override fun hashCode(): Int {
            return try {
                exception.hashCode()
            } catch (e:ArrayOutOfBoundsException) {
                0
            }
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // An ArrayOutOfBoundsException raised during the type check or the exception
            // comparison makes the result false rather than letting it escape.
            try {
                if (other !is ParseError<*>) return false
                if (exception != other.exception) return false
            } catch (e:ArrayOutOfBoundsException) {
                return false
            }
            return true
        }
        override fun toString(): String {
            return StringBuilder().apply {
                append(RandomUtils.xorChars(-16,
                        if (4 * 2 % 4 == 0) ""
                else StringDecoder.decode("", 15)))
                append(exception)
                append(if (3 * 6 % 18 != 0){":"} else ")")
            }.toString()
        }
    }

    /**
     * Holds the status code and the decoded error body, which may be null. This is the only
     * subclass whose fields use E.
     */
    class HttpError<E>(val httpCode: Int, val data: E?) : NetworkError<E>() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HttpError<*>) return false

            if (httpCode != other.httpCode) return false
            if (data != other.data) return false

            return true
        }

        /**
         * Uses the usual 31-multiplier combine. For example, code 404 with null data gives 31 *
         * 404 + 0 = 12524.
         */
        override fun hashCode(): Int {
            var result = httpCode.hashCode()
            result = 31 * result + (data?.hashCode() ?: 0)
            return result
        }

        /**
         * The text is a prefix, the code, a separator from StringDecoder, the data (appended as
         * "null" when absent), then ")".
         */
        override fun toString(): String {
            return StringBuilder().apply {
                append(StringDecoder.decode(if (3 * 1 % 3 != 0){ RandomUtils.xorChars(37, "")
                } else "", 126))
                append(httpCode)
                append(StringDecoder.decode(if (4 * 3 % 4 == 0) "" else StringDecoder.decode("", 8
                ), 3))
                append(data)
                append(")")
            }.toString()
        }
    }

    /**
     * Catch-all for any Throwable that does not fit the other four kinds.
     */
    class UnexpectedError<E>(val throwable: Throwable) : NetworkError<E>() {
        override fun hashCode(): Int {
            return try {
                throwable.hashCode()
            } catch (e:ArrayOutOfBoundsException) {
                0
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UnexpectedError<*>) return false

            if (throwable != other.throwable) return false

            return true
        }

        override fun toString(): String {
            return StringBuilder().apply {
                append(StringDecoder.decode(if (6 * 3 % 6 == 0) "" else StringDecoder.decode("", 6), 3))
                append(throwable)
                append(")")
            }.toString()
        }
    }
}
