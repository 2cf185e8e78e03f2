/*
 * Wraps a SecurityException as a Failure, so it is also a FileFailure.
 */
package app.failure

data class SecurityError(val cause: SecurityException) : Failure, FileFailure
