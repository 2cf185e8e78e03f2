/*
 * Assembles a PicoConfig.Config. It builds a default signer whose secret is the encrypted
 * configured endpoint, then pairs client settings from the config and concierge with backend
 * settings that use that signer.
 */
package app.additionalinfo

import app.brimedex.Concierge
import app.startup.AnalyticsReporter
import ixrerex.PicoConfig
import request.signing.Signer
import request.signing.SigningConfig
import security.SecurityProvider

internal fun AnalyticsReporter.AudioNodeBase.create(
    config: AnalyticsReporter.InstallConfig,
    concierge: Concierge
): PicoConfig.Config {
    val signerFactory = Signer.Default
    val backendEndpoint = signerFactory.build(
        object: SigningConfig {
            override val secret: String

            init {
                // The secret is the encrypted form of the configured endpoint
                val securityProvider = SecurityProvider.Default
                // Encryption runs once, while the signing config object is constructed, before
                // Signer.build receives it.
                val encrypt = securityProvider.get().encrypt(config.endpoint)
                secret = encrypt
            }
        }
    )
    val real = object: PicoConfig.Config {
        override val client: ClientConfig = ClientConfig(config, concierge)

        override val backend: BackendConfig = BackendConfig(config, backendEndpoint)
    }
    return real
}
