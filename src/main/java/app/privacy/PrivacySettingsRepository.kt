package app.privacy

import consent.CategoryState
import functional.Either

/** The user's privacy choices, kept per tracker (by name) and per category. */
internal interface PrivacySettingsRepository {
    suspend fun readTrackerPreferences(): Map<String, Boolean>

    suspend fun storeTrackerPreferences(preferences: Map<String, Boolean>): Either<Unit, Unit>

    /** Whether both the tracker and the category choices have been stored. */
    suspend fun doPreferencesExist(): Boolean

    suspend fun readCategoryPreferences(): Map<CategoryState, Boolean>

    suspend fun storeCategoryPreferences(preferences: Map<CategoryState, Boolean>): Either<Unit, Unit>
}
