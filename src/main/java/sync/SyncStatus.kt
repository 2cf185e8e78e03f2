package sync

import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.project.ProjectInfo

/** How a project stands between this device and the cloud backup. */
enum class SyncStatus {
    /** Linked, and the local file has not changed since it was last synced. */
    SYNCED,

    /** Linked, but the local file changed after the last sync. */
    NOT_SYNCED,
    LOCAL_ONLY,
    CLOUD_ONLY;

    companion object {
        /** Status of a linked local project, from the time of its last sync. */
        fun fromSummary(summary: ProjectInfo.ProjectSummary): SyncStatus {
            val syncedAt = PersistSettings.cloudSyncTimeMillis[summary.id] ?: return NOT_SYNCED
            return if (summary.lastModified > syncedAt) NOT_SYNCED else SYNCED
        }
    }
}
