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
    private val appProvider: suspend () -> PicoAdditionalInfo.App,
    private val deviceProvider: suspend () -> PicoAdditionalInfo.Device,
    private val installProvider: suspend () -> PicoAdditionalInfo.Install,
    private val monetizationProvider: suspend () -> PicoAdditionalInfo.Monetization,
    private val experimentProvider: suspend () -> PicoAdditionalInfo.Experiment,
    private val idsProvider: suspend () -> PicoAdditionalInfo.UserIds,
) : AdditionalInfoProvider {
    override suspend fun collectInfo(): PicoAdditionalInfo {
        return PicoAdditionalInfo(
            app = appProvider(),
            device = deviceProvider(),
            install = installProvider(),
            monetization = monetizationProvider(),
            experiments = experimentProvider(),
            ids = idsProvider()
        )
    }
}
