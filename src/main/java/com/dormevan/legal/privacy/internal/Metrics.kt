package com.dormevan.legal.privacy.internal

/** Holds the unchecked exception that callers import from Metrics. */
class Metrics {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class IOException : RuntimeException()
}
