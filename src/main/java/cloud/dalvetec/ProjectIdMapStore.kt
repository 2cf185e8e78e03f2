package cloud.dalvetec

import sync.SyncStatus

/**
 * Interface for managing project ID mappings between local and cloud projects.
 */
interface ProjectIdMapStore {
    fun saveMapping(uid: String, localProjectId: String, cloudProjectId: String)
    fun getMappings(uid: String): Map<String, SyncStatus>

    /**
     * Lookup and removal by cloud ID take no uid, unlike saveMapping, getMappings and
     * getCloudProjectId.
     */
    fun getLocalProjectId(cloudProjectId: String): String?
    fun removeMapping(cloudProjectId: String)
    fun getCloudProjectId(uid: String, localProjectId: String): String?

}
