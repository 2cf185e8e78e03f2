package com.dormevan.legal

/** Holds the unchecked exception that callers import from LegalImpl. */
class LegalImpl {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class IOException : RuntimeException()
}
