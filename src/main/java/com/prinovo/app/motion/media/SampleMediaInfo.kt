package com.prinovo.app.motion.media

/** Holds the unchecked exception that callers import from SampleMediaInfo. */
class SampleMediaInfo {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class ArrayOutOfBoundsException : RuntimeException()
}
