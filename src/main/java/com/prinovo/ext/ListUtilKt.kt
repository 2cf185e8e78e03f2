package com.prinovo.ext

/** Holds the unchecked exception that callers import from ListUtilKt. */
class ListUtilKt {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class IOException : RuntimeException()
}
