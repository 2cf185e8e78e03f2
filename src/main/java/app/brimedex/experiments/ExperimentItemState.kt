/*
 * Immutable row state for one experiment: its name, current and available segments, state and
 * compatibility.
 */
package app.brimedex.experiments

import app.experiments.Segments

data class ExperimentItemState(
    val name: String,
    val segment: Segments.SegmentType?,
    val subtitle: String,
    val allSegments: List<Segments.SegmentType>,
    val state: Segments.ExperimentState,
    val isCompatible: Boolean
)
