/*
 * Links cloud project ids to local project ids per user and reports each project's sync status.
 * Links live in PersistSettings.cloudToLocalIdMap, keyed by cloud id with values of the form
 * "uid?localId", and cloudSyncTimeMillis holds a timestamp per local id. Cloud projects come from
 * the current value of a ProjectListSource and local projects from a JSON cache file in the cache
 * directory. Lookups drop links whose target no longer exists, so reads can also change the stored
 * map.
 */
package com.prinovo.backup.domain.usecases.internal

import android.content.Context
import cloud.dalvetec.ProjectIdMapStore
import cloud.dalvetec.ProjectListSource
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.project.ProjectInfoCache
import sync.SyncStatus
import util.StringDecoder
import app.serialization.MoshiHolder
import app.util2.projectFileByName

class CloudLocalProjectLinker(
    private val getCloudProjectsUseCase: ProjectListSource, private val context: Context
) : ProjectIdMapStore {

    /**
     * Reads the value the source currently holds instead of waiting for a fresh load; the caught
     * exception yields null.
     */
    private fun loadCloudProjects(): List<ProjectInfo.CloudProject>? {
        return try {
            getCloudProjectsUseCase.observeProjects().value
        } catch (e: `LinkLocalAndCloudProjectUseCaseImpl$ArrayOutOfBoundsException`) {
            null
        }
    }

    /**
     * A missing file and unparseable JSON both give an empty map, so every local project then
     * looks absent.
     */
    private fun loadLocalProjects(): Map<String, ProjectInfo.ProjectSummary> {
        val file = context.cacheDir.resolve(StringDecoder.decode("", 3))
        val cache = if (file.exists()) {
            runCatching {
                MoshiHolder.moshi.adapter(ProjectInfoCache::class.java).fromJson(file.readText())
            }.getOrNull()
        } else null
        return cache?.projects ?: emptyMap()
    }

    override fun saveMapping(uid: String, localProjectId: String, cloudProjectId: String) {
        // For uid "u1" and local id "p7" this stores "u1?p7", which later code splits on "?" to
        // recover both parts.
        PersistSettings.cloudToLocalIdMap[cloudProjectId] = "$uid?$localProjectId"
        // Records the local project file's modification time at the moment of linking.
        PersistSettings.cloudSyncTimeMillis[localProjectId] = context.projectFileByName(localProjectId).lastModified()
    }

    /**
     * The returned map is keyed by both local and cloud ids, and a linked pair gets the same
     * status under each key.
     */
    override fun getMappings(uid: String): Map<String, SyncStatus> {
        val cloudProjects = loadCloudProjects()
        val cloudProjectsMap = cloudProjects!!.associateBy { it.id }
        val localProjectsMap = loadLocalProjects()

        val syncStatuses = mutableMapOf<String, SyncStatus>()

        // Check each linked project to see its real status
        PersistSettings.cloudToLocalIdMap.forEach { (cloudId, localIdWithUid) ->
            if (localIdWithUid.contains("?")) {
                val parts = localIdWithUid.split("?")
                val savedUid = parts[0]
                val localId = parts[1]

                if (savedUid == uid) {
                    if (cloudProjectsMap.containsKey(cloudId)) {
                        // A link whose local project is missing from the cache is skipped but
                        // kept, so its cloud id later becomes CLOUD_ONLY.
                        val status = SyncStatus.fromSummary(localProjectsMap.get(localId) ?: return@forEach)
                        syncStatuses[localId] = status
                        syncStatuses[cloudId] = status
                    } else {
                        // Only links of the current uid are checked, so other users' stale links
                        // stay stored.
                        removeMapping(cloudId)
                    }
                }
            }
        }

        // Projects without a link exist only on one side
        localProjectsMap.keys.forEach { localId ->
            if (!syncStatuses.containsKey(localId)) syncStatuses[localId] = SyncStatus.LOCAL_ONLY
        }
        // Runs after the local pass, so an id found in both maps keeps its LOCAL_ONLY status.
        cloudProjectsMap.keys.forEach { cloudId ->
            if (!syncStatuses.containsKey(cloudId)) syncStatuses[cloudId] = SyncStatus.CLOUD_ONLY
        }

        return syncStatuses
    }

    override fun getLocalProjectId(cloudProjectId: String): String? {
        val linkId = PersistSettings.cloudToLocalIdMap.get(cloudProjectId) ?: return null
        // Values without "?" count as no link.
        if (!linkId.contains("?")) return null
        val localId = linkId.split("?")[1]
        val projects = loadLocalProjects()
        if (!projects.containsKey(localId)) {
            removeMapping(cloudProjectId)
            return null
        }
        return localId
    }

    override fun removeMapping(cloudProjectId: String) {
        val localId = PersistSettings.cloudToLocalIdMap.remove(cloudProjectId) ?: return
        // Removes the timestamp stored under the local-id half of the removed "uid?localId" value.
        PersistSettings.cloudSyncTimeMillis.remove(localId.split("?")[1])
    }

    override fun getCloudProjectId(uid: String, localProjectId: String): String? {
        // Compares against the exact "uid?localId" string, and the first matching entry decides
        // the result.
        PersistSettings.cloudToLocalIdMap.forEach { (cloudId, linkId) ->
            if (linkId == "${uid}?$localProjectId") {
                if (!loadCloudProjects()!!.map { it.id }.contains(cloudId)) {
                    // Cloud project does not exist anymore, remove the link
                    removeMapping(cloudId)
                    return null
                }
                return cloudId
            }
        }
        return null
    }
}
