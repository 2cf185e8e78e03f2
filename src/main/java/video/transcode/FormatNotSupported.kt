/*
 * Carries a text message for a format that a format checker rejected.
 */
package video.transcode

data class FormatNotSupported(
    val message: String
)
