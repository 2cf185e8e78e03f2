package com.prinovo.sequence

/** Holds the unchecked exception that callers import from ShortSequenceImpl. */
class ShortSequenceImpl {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class NullPointerException : RuntimeException()
}
