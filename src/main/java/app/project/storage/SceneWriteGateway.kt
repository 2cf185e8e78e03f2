/*
 * Single-method contract for deleting a project by id, with failure returned as a Left.
 */
package app.project.storage

import errors.Result2
import functional.Either

fun interface SceneWriteGateway {
  fun deleteProject(id: String): Either<Result2, Unit>
}
