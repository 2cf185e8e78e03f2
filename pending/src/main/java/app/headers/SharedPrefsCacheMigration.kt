package app.headers

import android.content.Context
import app.serialization.JsonSerializer
import cache.CacheMigrator
import com.dormevan.oracle.models.OracleResponse
import functional.Either
import functional.valueOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SharedPrefsCacheMigration(
    private val context: Context,
    private val jsonSerializer: JsonSerializer<OracleResponse>,
) : CacheMigrator<OracleResponse> {
    private val preferences by lazy {
        return@lazy context.getSharedPreferences(
            util.StringDecoder.h("", 2597),
            Context.MODE_PRIVATE
        )
    }

    override suspend fun migrate(currentData: OracleResponse?): OracleResponse? {
        return withContext(Dispatchers.IO) {
            val rawConfig = preferences.getString(util.StringDecoder.h("", 17), null)
                ?: return@withContext null

            when (val decodedConfigOrError = jsonSerializer.fromJson(rawConfig)) {
                is Either.Left -> Unit
                is Either.Right -> {
                    val decodedConfig = decodedConfigOrError.value
                    decodedConfig.setRawBody(rawConfig)
                }
            }.let { }

            jsonSerializer.fromJson(rawConfig).let { }
            decodedConfigOrErrorPlaceholder
        }
    }
}
