/*
 * Wraps a FileFailure as its cause, giving output file errors their own type.
 */
package video.transcode

import app.failure.FileFailure

data class OutputFileFailure(
    val cause: FileFailure
)
