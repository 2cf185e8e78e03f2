package com.prinovo.gl

/** Holds the unchecked exception that callers import from GLTrace. */
class GLTrace {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class Exception : RuntimeException()
}
