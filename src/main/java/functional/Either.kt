/*
 * Holds either an error (Left) or a result (Right). Each side compares and hashes only by its
 * wrapped payload, and prints it after a decoded label.
 */
package functional

import util.StringDecoder
import text.TextDecoder

sealed class Either<out E, out V> {

    class Left<E>(val error: E) : Either<E, Nothing>() {
        /**
         * Aliases error, so a Left can be read through the same name a Right uses.
         */
        val value: E get() = error

        override fun toString(): String {
            return "${StringDecoder.decode("", 149)}${error})"
        }

        override fun hashCode(): Int {
            return error.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Left<*>) return false

            // Two Lefts are equal whenever their errors are equal, which matches hashCode.
            if (error != other.error) return false

            return true
        }
    }

    class Right<V>(val value: V) : Either<Nothing, V>() {
        override fun toString(): String {
            return "${TextDecoder.decode(29, "")}${value})"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Right<*>) return false

            if (value != other.value) return false

            return true
        }
    }
}
