package com.dormevan.pico.data.repository.internal.entity.picoEvent

import com.dormevan.pico.domain.entities.additionalInfo.pico.EventAdditionalInfo

/**
 * Converts a domain [Experiment][EventAdditionalInfo.Experiment] to data [Experiment][PicoAdditionalInfoData.Experiment].
 *
 * Returns null if a [PicoAdditionalInfoData.ParseException] is raised during the conversion.
 */
internal fun EventAdditionalInfo.Experiment.toExperimentData() =
    try {
        when (this) {
            is EventAdditionalInfo.Experiment.Segmented ->
                PicoAdditionalInfoData.Experiment(
                    segments = segments,
                    isBaseline = false,
                )

            is EventAdditionalInfo.Experiment.Baseline ->
                PicoAdditionalInfoData.Experiment(
                    segments = emptyMap(),
                    isBaseline = true,
                )
        }
    } catch (_: PicoAdditionalInfoData.ParseException) {
        // A ParseException leaves toData with a null experiment instead of failing.
        null
    }

/**
 * Converts a domain [EventAdditionalInfo] to data [PicoAdditionalInfoData].
 */
internal fun EventAdditionalInfo.toData() =
    PicoAdditionalInfoData(
        app = this.app,
        device = this.device,
        install = this.install,
        monetization = this.monetization,
        experiment = this.experiment?.toExperimentData(),
        userIds = this.userIds,
    )
