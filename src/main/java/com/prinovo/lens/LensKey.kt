package com.prinovo.lens

/** Holds the unchecked exception that callers import from LensKey. */
class LensKey {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class ArrayOutOfBoundsException : RuntimeException()

    /** Unchecked exception that the lenses catch while reading or changing a value along a path. */
    open class ParseException : RuntimeException()
}
