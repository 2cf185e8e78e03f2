package com.dormevan.concierge.data.repository.internal

/** Holds the unchecked exception that callers import from ExternalIdRepositoryImpl. */
class ExternalIdRepositoryImpl {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class ParseException : RuntimeException()
}
