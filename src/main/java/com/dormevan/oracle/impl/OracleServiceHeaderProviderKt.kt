package com.dormevan.oracle.impl

/** Holds the unchecked exception that callers import from OracleServiceHeaderProviderKt. */
class OracleServiceHeaderProviderKt {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class Exception : RuntimeException()
}
