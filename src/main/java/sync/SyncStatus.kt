package sync

/** A project's state between this device and the cloud. */
enum class SyncStatus {
    /** The same version is on both. */
    SYNCED,
    /** Both hold the project, the local copy changed since it was uploaded. */
    NOT_SYNCED,
    /** Only on this device. */
    LOCAL_ONLY,
    /** Only in the cloud. */
    CLOUD_ONLY
}
