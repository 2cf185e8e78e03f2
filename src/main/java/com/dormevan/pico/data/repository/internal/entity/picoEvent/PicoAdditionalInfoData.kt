package com.dormevan.pico.data.repository.internal.entity.picoEvent

import androidx.annotation.Keep

import com.dormevan.pico.domain.entities.additionalInfo.pico.EventAdditionalInfo

/**
 * Data class that represents the additional information attached to a Pico event.
 */
@Keep
internal data class PicoAdditionalInfoData(
    val app: EventAdditionalInfo.App,
    val device: EventAdditionalInfo.Device,
    val install: EventAdditionalInfo.Install,
    val monetization: EventAdditionalInfo.Monetization,
    val experiment: Experiment?,
    val userIds: EventAdditionalInfo.UserIds,
) {
    /**
     * Converts the data class to a domain model.
     */
    fun toDomain(): EventAdditionalInfo? =
        try {
            EventAdditionalInfo(
                app = this.app,
                device = this.device,
                install = this.install,
                monetization = this.monetization,
                experiment = this.experiment?.toDomain(),
                userIds = this.userIds,
            )
        } catch (_: ParseException) {
            null
        }

    /**
     *  Data form of [EventAdditionalInfo.Experiment].
     *
     *  @property [segments]  the segments map of a segmented experiment.
     *  @property [isBaseline]  whether this is the baseline experiment.
     */
    @Keep
    data class Experiment(
        val segments: Map<String, Int>,
        val isBaseline: Boolean,
    ) {
        /**
         * Converts the data class to a domain model.
         */
        fun toDomain(): EventAdditionalInfo.Experiment =
            if (this.isBaseline) {
                EventAdditionalInfo.Experiment.Baseline
            } else {
                EventAdditionalInfo.Experiment.Segmented(this.segments)
            }
    }

    /**
     * Exception caught during conversions, which then yield null.
     */
    open class ParseException : RuntimeException()
}
