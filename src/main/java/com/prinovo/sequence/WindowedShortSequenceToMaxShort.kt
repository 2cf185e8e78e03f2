package com.prinovo.sequence

/** Holds the unchecked exception that callers import from WindowedShortSequenceToMaxShort. */
class WindowedShortSequenceToMaxShort {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class Exception : RuntimeException()
}
