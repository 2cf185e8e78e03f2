/*
 * Declares a reader that returns a project's file contents as a string, or a Result2 error.
 */
package app.project.storage

import errors.Result2
import functional.Either

interface ProjectFileReader2 {
    fun readProjectFile(projectId: String): Either<Result2, String>
}
