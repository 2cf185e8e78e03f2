package com.dormevan.concierge.data.storage.internal.internalIds.serializers

/** Holds the unchecked exception that callers import from InternalNonBackupPersistentIdsSerializer. */
class InternalNonBackupPersistentIdsSerializer {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class Exception : RuntimeException()
}
