/*
 * Wraps any file failure in a CannotOpenFile result that keeps it as the cause.
 */
package app.failure

fun FileFailure.toCannotOpenFile(): OpenFileResult {
  return OpenFileResult.CannotOpenFile(cause = this)
}
