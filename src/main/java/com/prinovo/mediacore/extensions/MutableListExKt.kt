package com.prinovo.mediacore.extensions

/** Holds the unchecked exception that the list extensions catch. */
class MutableListExKt {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class NullPointerException : RuntimeException()
}
