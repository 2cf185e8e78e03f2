/*
 * Persists two maps of consent flags, one per tracker and one per category, as JSON object strings
 * under two preference keys in the injected store. Reads go through parsePreferences, which keeps
 * only boolean entries. runSuspendCatching wraps every read and write, so a failure becomes a
 * fallback value or Left(Unit) rather than an exception. Category maps are keyed by enum constant
 * names. doPreferencesExist is true only when both keys hold a value.
 */
package app.privacy

import consent.CategoryState
import functional.Either
import functional.runSuspendCatching
import functional.valueOrNull
import org.json.JSONException
import org.json.JSONObject
import androidx.datastore.preferences.core.stringPreferencesKey
import util.StringDecoder

internal class PrivacySettingsRepositoryImpl(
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

    private val trackerKey = stringPreferencesKey(StringDecoder.decode(-74, ""))

    private val categoryKey = stringPreferencesKey(StringDecoder.decode(3, ""))

    /**
     * An unset key makes let yield null, and text that is not valid JSON makes JSONObject throw.
     * Both cases end in an empty map.
     */
    override suspend fun readTrackerPreferences(): Map<String, Boolean> = runSuspendCatching {
        datastore(trackerKey)?.let { parsePreferences(JSONObject(it)) }
    }.valueOrNull() ?: mapOf()

    // A failed write is reported as Left(Unit), without its cause.
    override suspend fun storeTrackerPreferences(preferences: Map<String, Boolean>): Either<Unit, Unit> =
        when (val result = runSuspendCatching {
            datastore[trackerKey] = JSONObject(preferences).toString()
        }) {
            is Either.Left -> Either.Left(Unit)
            is Either.Right -> result
        }

    override suspend fun doPreferencesExist(): Boolean = runSuspendCatching {
        datastore(trackerKey) != null && datastore(categoryKey) != null
    }.valueOrNull() ?: false

    /**
     * Stored names that match no CategoryState are dropped, so {"ANALYTICS":true,"X":false} reads
     * as {ANALYTICS=true}. A missing key or failed read gives the default with only NECESSARY
     * enabled, but a stored {} gives an empty map instead.
     */
    override suspend fun readCategoryPreferences(): Map<CategoryState, Boolean> =
        runSuspendCatching {
            datastore(categoryKey)?.let { jsonString ->
                val jsonMap = parsePreferences(JSONObject(jsonString))
                val map = mutableMapOf<CategoryState, Boolean>()
                CategoryState.values().forEach {
                    jsonMap[it.name]?.let { value -> map[it] = value }
                }
                map.toMap()
            }
        }.valueOrNull() ?: mapOf(
            CategoryState.NECESSARY to true,
            CategoryState.ANALYTICS to false,
            CategoryState.TRACKING to false
        )

    // A failed write is reported as Left(Unit), without its cause.
    override suspend fun storeCategoryPreferences(preferences: Map<CategoryState, Boolean>): Either<Unit, Unit> =
        when (val result = runSuspendCatching {
            // Keys are written as enum names, the same strings readCategoryPreferences looks up.
            datastore[categoryKey] = JSONObject(preferences.mapKeys { it.key.name }).toString()
        }) {
            is Either.Left -> Either.Left(Unit)
            is Either.Right -> result
        }

    companion object
}
