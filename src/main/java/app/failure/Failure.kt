/*
 * Failure extends FileFailure, so both nested failures also count as file failures.
 */
package app.failure

interface Failure : FileFailure {
  object UnknownFailure : Failure

  data class UnknownError(
    private val cause: Throwable
  ) : Failure
}
