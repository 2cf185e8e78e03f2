/*
 * Declares JSON conversion of T in both directions, with failures returned as the Throwable side
 * of an Either.
 */
package app.serialization

import functional.Either
import okio.BufferedSource

interface JsonSerializer<T> {

    /**
     * (De)serialize methods
     */

    fun fromJson(jsonString: String): Either<Throwable, T>

    fun fromSource(source: BufferedSource): Either<Throwable, T>

    fun toJson2(obj: T): Either<Throwable, String?>
}
