package com.prinovo.js

/** Holds the unchecked exception that callers import from JSKt. */
class JSKt {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class ArrayOutOfBoundsException : RuntimeException()
}
