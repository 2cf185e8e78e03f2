package com.dormevan.legal.privacy.ui.internal

/** Holds the unchecked exception that callers import from UtilsKt. */
class UtilsKt {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class ArrayOutOfBoundsException : RuntimeException()
}
