package app.projectupload

/**
 * Thumbnail payloads in four sizes, ordered from largest to smallest.
 */
class ThumbnailSizes(
    val large: ByteArray,
    val medium: ByteArray,
    val small: ByteArray,
    val tiny: ByteArray
)
