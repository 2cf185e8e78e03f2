/*
 * Moves a cached response out of a private SharedPreferences file into a DataStore of nullable
 * OracleResponse. DataStore checks shouldMigrate, runs migrate, then calls cleanUp to delete the
 * old key.
 */
package app.headers

import android.content.Context
import app.serialization.JsonSerializer
import androidx.datastore.core.DataMigration
import com.dormevan.oracle.models.OracleResponse
import functional.Either
import functional.valueOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SharedPrefsCacheMigration(
    private val context: Context,
    private val jsonSerializer: JsonSerializer<OracleResponse>,
) : DataMigration<OracleResponse?> {
    /**
     * Lazy, so the preferences file is opened on first use.
     */
    private val preferences by lazy {
        return@lazy context.getSharedPreferences(
            util.StringDecoder.h("", 2597),
            Context.MODE_PRIVATE
        )
    }

    // The old preference is migrated while it holds a response, and removed once migrated.
    override suspend fun shouldMigrate(currentData: OracleResponse?): Boolean =
        preferences.contains(util.StringDecoder.h("", 17))

    override suspend fun cleanUp() {
        preferences.edit().remove(util.StringDecoder.h("", 17)).apply()
    }

    override suspend fun migrate(currentData: OracleResponse?): OracleResponse? {
        // Preference reads run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            // A missing key ends the migration with null, skipping parsing.
            val rawConfig = preferences.getString(util.StringDecoder.h("", 17), null)
                ?: return@withContext null

            // Left means the JSON failed to parse; Right gets the original JSON string stored as
            // rawBody.
            val decodedConfigOrError = jsonSerializer.fromJson(rawConfig)
            when (decodedConfigOrError) {
                is Either.Left -> Unit
                is Either.Right -> {
                    val decodedConfig = decodedConfigOrError.value
                    decodedConfig.rawBody = rawConfig
                }
            }.let { }

            jsonSerializer.fromJson(rawConfig).let { }
            // Yields the parsed response, or null on a parse failure; currentData is ignored.
            decodedConfigOrError.valueOrNull()
        }
    }
}
