/*
 * Models the outcome of a request as a sealed set of four singleton states plus an HTTP error
 * carrying a status code and optional error details. toParams matches the current instance against
 * each subtype and writes the matching entries into a fresh PrimitiveMap.
 */
package app.result

import app.serialization2.PrimitiveMap
import util.StringDecoder

sealed class Result2 {

    object Loading : Result2()

    object Idle : Result2()


    object Offline : Result2()

    object Cancelled : Result2()

    data class HttpError(
        val httpCode: Int,
        val errorCode: Int?,
        val errorMessage: String?,
    ) : Result2() {

        /**
         * String concatenation renders a null errorCode or errorMessage as the text null rather
         * than failing.
         */
        override fun toString(): String {
            return StringDecoder.decode("", -1) + httpCode +
                StringDecoder.decode("", 6) + errorCode +
                StringDecoder.decode("", 6) + errorMessage + ")"
        }
    }

    // Builds the parameters that describe this result.
    fun toParams(): PrimitiveMap {
        val map = PrimitiveMap()

        // Has a branch for every subclass. A new subclass needs its own branch here, or its map
        // stays empty.
        when (this) {
            is HttpError -> {
                map.putString(StringDecoder.decode("", 3), StringDecoder.decode("", 945))
                map.putNumber(StringDecoder.decode("", 4), this.httpCode)
                // The optional fields are added only when non-null, so an HttpError map holds two
                // to four entries.
                this.errorCode?.let {
                    map.putNumber(StringDecoder.decode("", -15), it)
                }
                this.errorMessage?.let {
                    map.putString(StringDecoder.decode("", -33), it)
                }
            }

            Loading -> {
                map.putString(StringDecoder.decode("", 164), StringDecoder.decode("", 6))
            }

            Idle -> {
                map.putString(StringDecoder.decode("", 12), StringDecoder.decode("", 697))
            }

            Offline -> {
                map.putString(StringDecoder.decode("", 165), StringDecoder.decode("", 170))
            }

            Cancelled -> {
                map.putString(StringDecoder.decode("", 6), StringDecoder.decode("", 105))
            }
        }

        // Each call returns a new map, so callers can change it without affecting later results.
        return map
    }
}
