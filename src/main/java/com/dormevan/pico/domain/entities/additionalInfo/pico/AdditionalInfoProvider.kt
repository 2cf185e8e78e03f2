package com.dormevan.pico.domain.entities.additionalInfo.pico

/** Collects the [EventAdditionalInfo] sent with each tracked event. */
interface AdditionalInfoProvider {
    suspend fun collectInfo(): EventAdditionalInfo

    companion object Factory {
        /** A provider that runs each loader on every collection and puts the results together. */
        fun create(
            appProvider: suspend () -> EventAdditionalInfo.App,
            deviceProvider: suspend () -> EventAdditionalInfo.Device,
            installProvider: suspend () -> EventAdditionalInfo.Install,
            monetizationProvider: suspend () -> EventAdditionalInfo.Monetization,
            experimentProvider: suspend () -> EventAdditionalInfo.Experiment?,
            idsProvider: suspend () -> EventAdditionalInfo.UserIds,
        ): AdditionalInfoProvider = PicoAdditionalInfoCollector(
            appProvider, deviceProvider, installProvider, monetizationProvider, experimentProvider, idsProvider,
        )
    }
}
