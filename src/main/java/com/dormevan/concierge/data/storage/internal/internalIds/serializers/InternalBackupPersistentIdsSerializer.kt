package com.dormevan.concierge.data.storage.internal.internalIds.serializers

/** Holds the unchecked exception that callers import from InternalBackupPersistentIdsSerializer. */
class InternalBackupPersistentIdsSerializer {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class ArrayOutOfBoundsException : RuntimeException()
}
