/*
 * Holds a failure cause of any type, with no limit on what it is.
 */
package video.transcode

data class UnexpectedFailure(
    val cause: Any
) {
}
