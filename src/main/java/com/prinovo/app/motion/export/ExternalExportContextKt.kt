package com.prinovo.app.motion.export

/** Holds the unchecked exception that callers import from ExternalExportContextKt. */
class ExternalExportContextKt {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class NullPointerException : RuntimeException()
}
