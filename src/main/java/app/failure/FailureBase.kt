/*
 * A base for failures that hold a throwable; toString prints the class name and the full stack
 * trace.
 */
package app.failure

import kotlin.stackTraceToString

open class FailureBase protected constructor(private val cause: Throwable) {

  final override fun toString(): String {
    return this::class.java.simpleName + "(cause=" + cause.stackTraceToString() + ")"
  }
}
