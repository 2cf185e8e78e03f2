package initialization

import errors.AppError
import functional.Either

interface Initializer {
    val state: EncodedSample

    suspend operator fun invoke(): Either<AppError, Unit>
}
