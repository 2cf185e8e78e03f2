/*
 * Assembles an OracleService by extending a base OkHttp client with logging and request-signing
 * interceptors. The signing secret comes from CacheKeyProvider, and InterceptorWrapper adapts the
 * signing function to OkHttp's Interceptor type. The resulting client, the header initializers and
 * a new response data store then go to OracleCallExecutor, which is returned.
 */
package app.oracle

import app.proto.AnalyticsLogger
import android.content.Context
import android.content.pm.ApplicationInfo
import app.headers.OracleCallExecutor
import app.headers.OracleResponseDataStore
import app.headers.ServiceHeaders
import app.brimedex.Concierge
import install.InstallManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import keys.SecretDeriver
import signing.SecretProvider
import request.signing.SigningConfig

internal class OracleClientFactory(
    private val baseClient: OkHttpClient,
    private val context: Context,
    private val config: OracleService.ConfigData,
    private val concierge: Concierge,
    private val installManager: InstallManager,
    private val analytics: AnalyticsLogger
) : () -> OracleService {

    override fun invoke(): OracleService {

        // Signing
        val cacheKeyProvider = CacheKeyProvider(config)
        val signingConfig = SigningConfig.create(cacheKeyProvider)

        // Logging
        val builder = baseClient.newBuilder()
        val loggingInterceptor = HttpLoggingInterceptor()
        // FLAG_DEBUGGABLE comes from the installed app's manifest, so full request and response
        // bodies are logged only in debuggable builds; otherwise logging is off.
        val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        loggingInterceptor.level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        val loggingBuilder = builder.addInterceptor(loggingInterceptor)

        val interceptor = signingConfig.interceptor
        // OkHttp calls application interceptors in the order they were added, so the logging
        // interceptor sees each request before it is signed.
        val httpClient = loggingBuilder.addInterceptor(
            InterceptorWrapper(interceptor)
        ).build()

        val initializers = ServiceHeaders.create(
            context,
            config,
            concierge,
            installManager
        )

        val responseDataStore = OracleResponseDataStore.create(context, analytics)

        return OracleCallExecutor(
            config,
            initializers,
            responseDataStore,
            httpClient
        )
    }
}

class CacheKeyProvider internal constructor(config: OracleService.ConfigData) : SecretProvider {
    /**
     * The secret is derived once, when the provider is constructed, from config.dataStore().
     */
    override val secret: String = SecretDeriver.getInstance().derive(config.dataStore())
}

class InterceptorWrapper(
    private val function: (Interceptor.Chain) -> Response
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return function(chain)
    }
}
