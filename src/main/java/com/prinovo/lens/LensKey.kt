package com.prinovo.lens

/** Holds the unchecked exception that callers import from LensKey. */
class LensKey {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class ArrayOutOfBoundsException : RuntimeException()
}
