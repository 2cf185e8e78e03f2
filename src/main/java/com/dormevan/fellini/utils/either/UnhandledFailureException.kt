package com.dormevan.fellini.utils.either

/**
 * Exception raised when a [failure] value was not handled.
 */
class UnhandledFailureException(val failure: Any?, cause: Throwable?) : Exception(
    "A failure was not handled: $failure",
    cause
) {
    constructor(failure: Any?) : this(failure, failure as? Throwable)
}
