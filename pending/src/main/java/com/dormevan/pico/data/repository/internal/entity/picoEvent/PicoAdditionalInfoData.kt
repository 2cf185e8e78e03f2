package com.dormevan.pico.data.repository.internal.entity.picoEvent

import androidx.annotation.Keep

import com.dormevan.pico.domain.entities.additionalInfo.pico.PicoAdditionalInfo

/**
 * Data class that represents the additional information attached to a Pico event.
 */
@Keep
internal data class PicoAdditionalInfoData(
    val app: PicoAdditionalInfo.App,
    val device: PicoAdditionalInfo.Device,
    val install: PicoAdditionalInfo.Install,
    val monetization: PicoAdditionalInfo.Monetization,
    val experiment: Experiment?,
    val userIds: PicoAdditionalInfo.UserIds,
) {
    /**
     * Converts the data class to a domain model.
     */
    fun toDomain(): PicoAdditionalInfo? =
        try {
            PicoAdditionalInfo(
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
     *  Data form of [PicoAdditionalInfo.Experiment].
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
        fun toDomain(): PicoAdditionalInfo.Experiment =
            if (this.isBaseline) {
                PicoAdditionalInfo.Experiment.Baseline
            } else {
                PicoAdditionalInfo.Experiment.Segmented(this.segments)
            }
    }

    /**
     * Exception caught during conversions, which then yield null.
     */
    open class ParseException : RuntimeException()
}
