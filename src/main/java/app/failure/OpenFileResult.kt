/*
 * The result of opening a file: either a wrapped file failure or a failure with no detail.
 */
package app.failure

interface OpenFileResult {
  data class CannotOpenFile(
    private val cause: FileFailure
  ) : OpenFileResult

  object NoDetailFailure : OpenFileResult
}
