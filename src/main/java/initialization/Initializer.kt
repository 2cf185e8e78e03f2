/*
 * Contract for a suspendable setup step that exposes its progress state.
 */
package initialization

import errors.Result2
import functional.Either

interface Initializer {
    val state: EncodedSample

    suspend operator fun invoke(): Either<Result2, Unit>
}
