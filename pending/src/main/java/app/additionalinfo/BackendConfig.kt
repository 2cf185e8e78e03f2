/*
 * Turns the install config and a signer into backend settings. The developer flag is read fresh
 * from the config on each call. The endpoint's platform and request interceptor are fixed once,
 * when the endpoint is built.
 */
package app.additionalinfo

import app.startup.AnalyticsReporter
import http.Interceptor
import ixrerex.PicoConfig
import request.signing.Signer
import settings.PlatformType

internal class BackendConfig(
    config: AnalyticsReporter.InstallConfig,
    backendEndpoint: Signer
): PicoConfig.Config.BackendSettings {
    // Reads the flag from the config on every call
    override val developerFlag: () -> Boolean = { config.developer }

    override val endpoint: BackendEndpoint = BackendEndpoint(config, backendEndpoint)

    class BackendEndpoint(
        config: AnalyticsReporter.InstallConfig,
        backendEndpoint: Signer
    ): PicoConfig.Config.BackendSettings.BackendEndpoint {
        override val platform: PlatformType

        override val interceptor: Interceptor

        init {
            val configuredPlatform = config.platform
            // Without a configured platform, the developer flag picks one
            val selectedPlatform: PlatformType = configuredPlatform ?: run {
                // Example: with no configured platform, developer false gives Primary and
                // developer true gives Secondary.
                if (!config.developer) PlatformType.Primary else PlatformType.Secondary
            }
            platform = selectedPlatform
            // Each intercepted request calls sign() again and applies the returned function to the
            // chain, so signing happens per request rather than once here.
            interceptor = Interceptor { chain -> backendEndpoint.sign().invoke(chain) }
        }
    }
}
