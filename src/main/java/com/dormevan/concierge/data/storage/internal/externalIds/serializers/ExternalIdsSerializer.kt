package com.dormevan.concierge.data.storage.internal.externalIds.serializers

/** Holds the unchecked exception that callers import from ExternalIdsSerializer. */
class ExternalIdsSerializer {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class NullPointerException : RuntimeException()
}
