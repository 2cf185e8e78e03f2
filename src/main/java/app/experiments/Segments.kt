package app.experiments

/**
 * An experiment as the debug menu shows it: its [segments], the one the user is in ([userSegment]),
 * its [state], and the ids of the segments that this user may be put in ([allowedUserSegments]).
 */
data class Segments(
    val name: String,
    val userSegment: SegmentType?,
    val state: ExperimentState,
    val allowedUserSegments: List<Int>,
    val segments: List<SegmentType>,
) {
    val current: SegmentType? get() = userSegment

    val allSegments: List<SegmentType> get() = segments

    /** Whether this user can take part: some segment of the experiment is allowed for them. */
    val isCompatible: Boolean get() = allowedUserSegments.isNotEmpty()

    /** One variant of an experiment, by its index and optional label. */
    data class SegmentType(val id: Int, val label: String?)

    /** The experiment's stage; running ones are listed first. */
    enum class ExperimentState(val priority: Int) {
        RUNNING(0),
        OBSERVING(1),
        DRAFT(2),
        COMPLETED(3),
    }
}
