package com.dormevan.pico.domain.entities.additionalInfo.pico

/**
 * An implementation of the AdditionalInfoProvider interface that collects additional info
 * from a variety of providers.
 *
 * @property appProvider a function that provides App-related information
 * @property deviceProvider a function that provides Device-related information
 * @property installProvider a function that provides Install-related information
 * @property monetizationProvider a function that provides monetization-related information
 * @property experimentProvider a function that provides experiment-related information
 * @property idsProvider a function that provides User IDs
 */
internal class PicoAdditionalInfoCollector(
    private val appProvider: suspend () -> EventAdditionalInfo.App,
    private val deviceProvider: suspend () -> EventAdditionalInfo.Device,
    private val installProvider: suspend () -> EventAdditionalInfo.Install,
    private val monetizationProvider: suspend () -> EventAdditionalInfo.Monetization,
    private val experimentProvider: suspend () -> EventAdditionalInfo.Experiment?,
    private val idsProvider: suspend () -> EventAdditionalInfo.UserIds,
) : AdditionalInfoProvider {
    override suspend fun collectInfo(): EventAdditionalInfo {
        return EventAdditionalInfo(
            app = appProvider(),
            device = deviceProvider(),
            install = installProvider(),
            monetization = monetizationProvider(),
            experiment = experimentProvider(),
            userIds = idsProvider(),
        )
    }
}
