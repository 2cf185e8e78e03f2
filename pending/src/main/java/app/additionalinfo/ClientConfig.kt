/*
 * Builds client settings from the install config. The identity is chosen once in init from the
 * config's identity source. A generated identity carries its name plus an exponential delay series
 * built from the source's initial delay, factor and maximum. The client ids hold the configured
 * client id and a fetcher that asks the concierge for an internal id only when it is invoked.
 */
package app.additionalinfo

import app.brimedex.Concierge
import app.startup.AnalyticsReporter
import com.dormevan.concierge.domain.entities.Id
import error.Key2
import functional.Either
import ixrerex.PicoConfig
import results.ResultWrapper
import settings.IdentitySource
import time.util.DelayType
import time.util.exponentialDelay

internal class ClientConfig(
    config: AnalyticsReporter.InstallConfig,
    concierge: Concierge
): PicoConfig.Config.ClientSettings {
    override val identity: PicoConfig.Config.ClientSettings.Identity

    override val ids: ClientIds

    init {
        val identitySource = config.identitySource

        // This when is an expression, so it must cover every IdentitySource case. Each case yields
        // the matching Identity variant.
        identity = when (identitySource) {
            is IdentitySource.Fixed -> {
                val fixedId = identitySource.id
                PicoConfig.Config.ClientSettings.Identity.Fixed(fixedId)
            }

            is IdentitySource.Generated -> {
                val name = identitySource.name
                val type = DelayType.Exponential
                val delay = identitySource.initialDelay
                val factor = identitySource.factor
                val max = identitySource.maxDelay
                // The delay type is always Exponential. The starting delay, growth factor and cap
                // all come from the identity source.
                val delays = exponentialDelay(type, delay, factor, max)
                PicoConfig.Config.ClientSettings.Identity.Generated(name, delays)
            }
        }

        ids = ClientIds(config, concierge)
    }

    class ClientIds(intake: AnalyticsReporter.InstallConfig, concierge: Concierge): PicoConfig.Config.ClientSettings.ClientIds {
        override val clientId: String = intake.clientId

        /**
         * Each call suspends and requests the non-backup persistent internal id from the
         * concierge. Nothing is cached, so repeated calls query the concierge again. The mapped
         * result is passed through ResultWrapper.wrap before it is returned.
         */
        override val clientIdFetcher: suspend () -> Either<Key2, String> = {
            val result = concierge.getInternalId(Id.Predefined.Internal.IdType.NON_BACKUP_PERSISTENT_ID)
            // A failure passes through unchanged; a found id becomes its string value
            val promise = when (result) {
                is Either.Left -> result

                is Either.Right -> {
                    val id = result.value
                    val idValue = id.value
                    Either.Right(idValue)
                }
            }
            ResultWrapper.wrap(promise)
        }
    }
}
