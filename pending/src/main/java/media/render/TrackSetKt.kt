package media.render

import content.RegionContext

val TrackSet.summary get() = summary

inline fun TrackSet(
    contentResolver: RegionContext,
    block: TrackBuilder.() -> Unit
): TrackSet {
    val builder = TrackBuilder(contentResolver).apply(block)
    return TrackSet(
        tracks = builder.samples,
        framesPerHundredSeconds = builder.sampleLimit ?: 0
    )
}

val EMPTY = TrackSet(emptyList(), framesPerHundredSeconds = 24_000)
