package com.prinovo.ext

/** Holds the unchecked exceptions that callers import from FirebaseExtKt. */
class FirebaseExtKt {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class ArrayOutOfBoundsException : RuntimeException()

    /** Holds the unchecked exception that callers import from logPreviewZoomEvent$1. */
    class `logPreviewZoomEvent$1` {
        /** Unchecked exception with no message or cause, so callers need not declare it. */
        open class IOException : RuntimeException()
    }
}
