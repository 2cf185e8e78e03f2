package app.privacy

import consent.CategoryState
import functional.Either
import functional.runSuspendCatching
import functional.valueOrNull
import org.json.JSONException
import org.json.JSONObject
import prefs.PriceKeys
import util.StringDecoder

class PrivacySettingsRepositoryImpl(
    private val datastore: PreferencesStore
) : PrivacySettingsRepository {

    // Entries whose value is not a boolean are skipped.
    private fun parsePreferences(json: JSONObject): Map<String, Boolean> =
        json.keys().asSequence().mapNotNull { key ->
            try {
                Pair(key, json.getBoolean(key))
            } catch (e: JSONException) {
                null
            }
        }.toMap()

    private val trackerKey = PriceKeys.preferenceKey<String>(StringDecoder.decode(-74, ""))

    private val categoryKey = PriceKeys.preferenceKey<String>(StringDecoder.decode(3, ""))

    override suspend fun readTrackerPreferences(): Map<String, Boolean> = runSuspendCatching {
        datastore.readString(trackerKey)?.let { parsePreferences(JSONObject(it)) }
    }.valueOrNull() ?: mapOf()

    // A failed write is reported as Left(Unit), without its cause.
    override suspend fun storeTrackerPreferences(preferences: Map<String, Boolean>): Either<Unit, Unit> =
        when (val result = runSuspendCatching {
            datastore.writeString(trackerKey, JSONObject(preferences).toString())
        }) {
            is Either.Left -> Either.Left(Unit)
            is Either.Right -> result
        }

    override suspend fun doPreferencesExist(): Boolean = runSuspendCatching {
        datastore.readString(trackerKey) != null && datastore.readString(categoryKey) != null
    }.valueOrNull() ?: false

    override suspend fun readCategoryPreferences(): Map<CategoryState, Boolean> =
        runSuspendCatching {
            datastore.readString(categoryKey)?.let { jsonString ->
                val jsonMap = parsePreferences(JSONObject(jsonString))
                val map = mutableMapOf<CategoryState, Boolean>()
                CategoryState.values().forEach {
                    jsonMap[it.name]?.let { value -> map[it] = value }
                }
                map.toMap()
            }
        }.valueOrNull() ?: mapOf(
            CategoryState.h to true,
            CategoryState.g to false,
            CategoryState.Z to false
        )

    // A failed write is reported as Left(Unit), without its cause.
    override suspend fun storeCategoryPreferences(preferences: Map<CategoryState, Boolean>): Either<Unit, Unit> =
        when (val result = runSuspendCatching {
            datastore.writeString(
                categoryKey,
                JSONObject(preferences.mapKeys { it.key.name }).toString()
            )
        }) {
            is Either.Left -> Either.Left(Unit)
            is Either.Right -> result
        }

    companion object
}
