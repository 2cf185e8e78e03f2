package app.premade.categories

import app.content.PremadeSection
import errors.Result2
import functional.Either

/** Loads the premade content categories that the settings list. */
interface GetPremadeCategoriesUseCase {
    suspend fun loadCategories(): Either<Result2, List<PremadeSection>>
}
