package com.prinovo.importer.ui

/** Holds the unchecked exception that callers import from ImportAction. */
class ImportAction {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class IOException : RuntimeException()
}
