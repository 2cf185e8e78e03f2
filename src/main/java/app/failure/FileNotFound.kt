/*
 * Wraps a FileNotFoundException as a Failure, so it is also a FileFailure.
 */
package app.failure

import java.io.FileNotFoundException

data class FileNotFound(val cause: FileNotFoundException) : Failure, FileFailure
