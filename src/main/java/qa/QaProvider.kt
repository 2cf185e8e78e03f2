/*
 * Contract for fetching localized QA items per source, returning a Result2 on failure.
 */
package qa

import app.qa.LocalizedQAItem
import app.qa.QAsSource
import functional.Either
import errors.Result2

interface QaProvider {
    suspend fun fetchQas(qaType: QAsSource): Either<Result2, List<LocalizedQAItem>>
}
