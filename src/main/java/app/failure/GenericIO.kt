/*
 * Wraps an IOException as a FileFailure; unlike FileNotFound, it is not a Failure.
 */
package app.failure

import java.io.IOException

data class GenericIO(val cause: IOException) : FileFailure
