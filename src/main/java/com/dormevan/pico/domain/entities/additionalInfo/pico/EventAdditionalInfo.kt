package com.dormevan.pico.domain.entities.additionalInfo.pico

/**
 * What is known about the app, the device, the install, the user's monetization state, the
 * user's experiment and the user's ids at the time an event is tracked. It is collected by an
 * [AdditionalInfoProvider], stored with each event and sent with it.
 */
data class EventAdditionalInfo(
    val app: App,
    val device: Device,
    val install: Install,
    val monetization: Monetization,
    val experiment: Experiment?,
    val userIds: UserIds,
) {
    /** The app's bundle id, version name and version code. */
    data class App(
        val bspId: String,
        val version: String,
        val bundleVersion: String,
    )

    data class Device(
        val software: Software,
        val hardware: Hardware,
    ) {
        data class Software(
            val osBuildId: String,
            val osVersionRelease: String,
            val osVersionApi: String,
            val country: String,
            val language: String,
            val locale: String,
            val timezone: Timezone,
        ) {
            data class Timezone(
                val name: String,
                val isDaylightSaving: Boolean,
                val gmtOffsetSeconds: Int,
            )
        }

        data class Hardware(
            val manufacturer: String,
            val model: String,
            val screenSizeInches: Double,
        )
    }

    /** Whether the app was installed before events were first tracked. */
    data class Install(
        val occurredBeforeTracking: Boolean,
    )

    data class Monetization(
        val isPremium: Boolean,
        val everythingIsFree: Boolean?,
    )

    /** The user's experiment: the baseline, or the segments the user falls in. */
    sealed class Experiment {
        object Baseline : Experiment()

        data class Segmented(val segments: Map<String, Int>) : Experiment()
    }

    /** The user's primary internal id, and every other id by its name. */
    data class UserIds(
        val backupPersistentId: String,
        val additionalIds: Map<String, String>,
    )
}
