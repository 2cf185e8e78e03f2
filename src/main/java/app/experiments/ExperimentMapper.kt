/*
 * Converts a network experiment into a Segments value, attaching the user's current segment taken
 * from a map of experiment name to segment index. If the mapping throws the caught exception type,
 * the result is null instead.
 */
package app.experiments

import com.dormevan.experiments.`ExperimentsUseCaseKt$NullPointerException`
import com.dormevan.experiments.network.OracleExperiment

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
        // The stored value is used as an index into segments. A name missing from the map gives no
        // userSegment. An index past the end still keeps that index but has no variant: 5 with two
        // segments gives SegmentType(5, null), because getOrNull returns null.
        val segmentId = currentSegments[name]
        return Segments(
            name = name,
            userSegment = segmentId?.let { Segments.SegmentType(it, segments.getOrNull(it)?.variant) },
            state = when (state) {
                OracleExperiment.State.DRAFT -> Segments.ExperimentState.DRAFT
                OracleExperiment.State.RUNNING -> Segments.ExperimentState.RUNNING
                OracleExperiment.State.OBSERVING -> Segments.ExperimentState.OBSERVING
                OracleExperiment.State.COMPLETED -> Segments.ExperimentState.COMPLETED
            },
            allowedUserSegments = allowedSegments,
            segments = segments.mapIndexed { index, segment ->
                Segments.SegmentType(index, segment.variant)
            },
        )
    }
}
