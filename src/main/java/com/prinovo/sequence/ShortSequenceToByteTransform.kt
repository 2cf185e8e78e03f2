package com.prinovo.sequence

/** Holds the unchecked exception that callers import from ShortSequenceToByteTransform. */
class ShortSequenceToByteTransform {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class ArrayOutOfBoundsException : RuntimeException()
}
