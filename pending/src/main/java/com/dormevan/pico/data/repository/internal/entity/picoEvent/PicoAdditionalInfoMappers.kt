package com.dormevan.pico.data.repository.internal.entity.picoEvent

import com.dormevan.pico.domain.entities.additionalInfo.pico.PicoAdditionalInfo

/**
 * Converts a domain [Experiment][PicoAdditionalInfo.Experiment] to data [Experiment][PicoAdditionalInfoData.Experiment].
 *
 * Returns null if a [PicoAdditionalInfoData.ParseException] is raised during the conversion.
 */
internal fun PicoAdditionalInfo.Experiment.toExperimentData() =
    try {
        when (this) {
            is PicoAdditionalInfo.Experiment.Segmented ->
                PicoAdditionalInfoData.Experiment(
                    segments = segments,
                    isBaseline = false,
                )

            is PicoAdditionalInfo.Experiment.Baseline ->
                PicoAdditionalInfoData.Experiment(
                    segments = emptyMap(),
                    isBaseline = true,
                )
        }
    } catch (_: PicoAdditionalInfoData.ParseException) {
        null
    }

/**
 * Converts a domain [PicoAdditionalInfo] to data [PicoAdditionalInfoData].
 */
internal fun PicoAdditionalInfo.toData() =
    PicoAdditionalInfoData(
        app = this.app,
        device = this.device,
        install = this.install,
        monetization = this.monetization,
        experiment = this.experiment?.toExperimentData(),
        userIds = this.userIds,
    )
