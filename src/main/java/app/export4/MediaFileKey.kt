/*
 * Pairs a media URI's info with a filename as one key.
 */
package app.export4

import com.prinovo.app.motion.scene.MediaUriInfo

/**
 * Two keys are equal only when both the info and the filename are equal.
 */
data class MediaFileKey(
    val info: MediaUriInfo,
    val filename: String
)
