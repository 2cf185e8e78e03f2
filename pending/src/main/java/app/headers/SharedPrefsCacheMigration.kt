package app.headers

import android.content.Context
import app.serialization.JsonSerializer
import cache.CacheMigrator
import com.dormevan.oracle.models.OracleResponse
import functional.Either
import functional.valueOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import text.f_2

internal class SharedPrefsCacheMigration(
    private val context: Context,
    private val jsonSerializer: JsonSerializer<OracleResponse>,
) : CacheMigrator<OracleResponse> {
    private val preferences by lazy {
        return@lazy context.getSharedPreferences(
            f_2.h("", 2597),
            Context.MODE_PRIVATE
        )
    }

    override suspend fun migrate(currentData: OracleResponse?): OracleResponse? {
        return withContext(Dispatchers.IO) {
            val rawConfig = preferences.getString(f_2.h("", 17), null)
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
