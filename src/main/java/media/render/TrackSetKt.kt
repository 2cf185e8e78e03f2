/*
 * Builds a TrackSet by running the block on a TrackBuilder.
 */
package media.render

import android.content.ContentResolver

/**
 * The member summary takes precedence, so this getter returns the lazy member value.
 */
val TrackSet.summary get() = summary

inline fun TrackSet(
    contentResolver: ContentResolver,
    block: TrackBuilder.() -> Unit
): TrackSet {
    val builder = TrackBuilder(contentResolver).apply(block)
    return TrackSet(
        tracks = builder.samples,
        framesPerHundredSeconds = builder.sampleLimit ?: 0
    )
}

val EMPTY = TrackSet(emptyList(), framesPerHundredSeconds = 24_000)
