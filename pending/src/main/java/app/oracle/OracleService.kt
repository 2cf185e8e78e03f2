package app.oracle

import Roi.kL
import Roi.vdD
import Roi.y_2
import app.proto.AnalyticsLogger
import android.content.Context
import app.headers.OracleCallExecutor
import app.headers.OracleResponseDataStore
import app.headers.ServiceHeaders
import app.brimedex.Concierge
import install.InstallManager
import keys.SecretDeriver
import signing.SecretProvider
import request.signing.SigningConfig

internal class OracleClientFactory(
    private val baseClient: kL,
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
        val builder = baseClient.L7G()
        val loggingInterceptor = oiz.NS()
        loggingInterceptor.r5(oiz.NS.NS_2.BODY)
        val loggingBuilder = builder.XF(loggingInterceptor)

        val interceptor = signingConfig.interceptor
        val httpClient = loggingBuilder.XF(
            InterceptorWrapper(interceptor)
        ).h()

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
    override val secret: String = SecretDeriver.getInstance().derive(config.dataStore())
}

class InterceptorWrapper(
    private val function: (vdD.NS) -> y_2
) : vdD {
    override fun XF(chain: vdD.NS): y_2 {
        return function(chain)
    }
}
