package com.prinovo.ext

/** Holds the unchecked exception that callers import from AlertDialogExtKt. */
class AlertDialogExtKt {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class Exception : RuntimeException()
}
