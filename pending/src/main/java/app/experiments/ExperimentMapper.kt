package app.experiments

import com.dormevan.experiments.`ExperimentsUseCaseKt$NullPointerException`
import com.dormevan.experiments.network.OracleExperiment
import models.Segments

object ExperimentMapper {

    fun toExperiment(
        experiment: OracleExperiment,
        currentSegments: Map<String, Int>,
    ): Segments? {
        return try {
            experiment.mapExperiment(currentSegments)
        } catch (e: `ExperimentsUseCaseKt$NullPointerException`) {
            null
        }
    }

    private fun OracleExperiment.mapExperiment(currentSegments: Map<String, Int>): Segments {
        val segmentId = currentSegments[h()]
        return Segments(
            name = h(),
            userSegment = segmentId?.let { Segments.SegmentType(it, r5().getOrNull(it)?.XF()) },
            state = when (qu()) {
                OracleExperiment.State.DRAFT -> Segments.ExperimentState.DRAFT
                OracleExperiment.State.RUNNING -> Segments.ExperimentState.RUNNING
                OracleExperiment.State.OBSERVING -> Segments.ExperimentState.OBSERVING
                OracleExperiment.State.COMPLETED -> Segments.ExperimentState.COMPLETED
            },
            allowedUserSegments = Z(),
            segments = r5().mapIndexed { index, segment ->
                Segments.SegmentType(index, segment.XF())
            },
        )
    }
}
