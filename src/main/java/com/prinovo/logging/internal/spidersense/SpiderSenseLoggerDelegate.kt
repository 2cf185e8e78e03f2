package com.prinovo.logging.internal.spidersense

/** Holds the unchecked exception that callers import from SpiderSenseLoggerDelegate. */
class SpiderSenseLoggerDelegate {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class IOException : RuntimeException()
}
