/*
 * Translates file-access failures into media resource markers, with one branch for each
 * FileFailure kind.
 */
package media

import app.failure.FileFailure
import app.failure.FileNotFoundError
import failure.Failure.UnknownErrorWrapper
import failure.Failure.UnknownFailure
import app.failure.IoFailure
import app.failure.SecurityError
import media4.FileNotFound
import media4.Io
import media4.MediaResourceMarker
import media4.Security
import media4.Unknown

fun FileFailure.toSourceResult(): MediaResourceMarker {
    // With no else branch, this when must stay exhaustive, so a new FileFailure kind needs its own
    // branch here.
    return when (this) {
        is FileNotFoundError -> FileNotFound(cause)
        is SecurityError -> Security(cause)
        is IoFailure -> Io(cause)
        is UnknownErrorWrapper -> Unknown(this)
        UnknownFailure -> Unknown(this)
    }
}
