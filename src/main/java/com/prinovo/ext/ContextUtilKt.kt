package com.prinovo.ext

/** Holds the unchecked exception that callers import from ContextUtilKt. */
class ContextUtilKt {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class ArrayOutOfBoundsException : RuntimeException()
}
