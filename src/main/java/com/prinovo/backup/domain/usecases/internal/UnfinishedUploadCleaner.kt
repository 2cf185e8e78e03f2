/*
 * Keeps markers for cloud uploads not yet confirmed, stored in PersistSettings under
 * "uid?projectId" with the epoch second they were marked. markPending adds a marker, and
 * retryAfterDelay clears the given user's markers once the project exists in the cloud or the mark
 * is over 60 seconds old.
 */
package com.prinovo.backup.domain.usecases.internal

import android.content.Context
import cloud.dalvetec.CloudSyncRetry
import cloud.dalvetec.ProjectExistenceChecker
import com.prinovo.app.motion.persist.PersistSettings
import com.google.firebase.Timestamp
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import text.StringTable
import app.logging2.hasNetworkConnection
import functional.onLeft
import functional.onRight
import app.logging2.logDebugObject
class UnfinishedUploadCleaner(
    private val deleteFromCloudUseCase: ProjectExistenceChecker,
    private val context: Context
) : CloudSyncRetry {

    private fun removeUnfinishedUpload(uid: String, projectId: String) {
        logDebugObject { StringTable.decode("nro{xirvfvPvkghnBbyk}bdbgqq,7", 27) + projectId }
        PersistSettings.unfinishedCloudUploadTimestamps.remove("$uid?$projectId")
    }

    /**
     * Each key must contain a "?", and only the first two parts of the split are used.
     */
    private suspend fun cleanUpFailedUploads(uid: String, unfinishedCloudUploads: Set<String>) {
        unfinishedCloudUploads.forEach {
            // Keys have the form "uid?projectId"
            val (uploadUserId, projectId) = it.split("?")

            if (uid == uploadUserId) {
                deleteFromCloudUseCase.checkProjectExists(uid, projectId)
                    .onRight {
                        // An existing project means the upload completed, so its marker is
                        // dropped.
                        if (it) {
                            removeUnfinishedUpload(uid, projectId)
                        } else {
                            // A missing timestamp defaults to 0, so that entry is removed at once.
                            // An entry marked at 1000 is removed at 1061 (61 > 60) but kept at
                            // 1060.
                            val lastKnownTimestamp = PersistSettings
                                .unfinishedCloudUploadTimestamps.getOrDefault("$uid?$projectId", 0L)
                            if (Timestamp.now().seconds - lastKnownTimestamp > 60) {
                                removeUnfinishedUpload(uid, projectId)
                            }
                        }
                    }
                    .onLeft {
                        // Rethrown so coroutine cancellation propagates. Other failures leave the
                        // marker for a later pass.
                        if (it is CancellationException) throw it
                    }
            }
        }
    }

    /**
     * Overwrites any earlier mark for the same key.
     */
    override fun markPending(uid: String, projectId: String) {
        logDebugObject { StringTable.decode("}uv{``pdBhuuzxTpkespvtqcc2)", 1295) + projectId }
        PersistSettings.unfinishedCloudUploadTimestamps["$uid?$projectId"] =
            Timestamp.now().seconds
    }

    override suspend fun retryAfterDelay(uid: String?, retryAfter: Long?) {
        if (uid == null || !context.hasNetworkConnection()) return

        val uploads = PersistSettings.unfinishedCloudUploadTimestamps.keys
        cleanUpFailedUploads(uid, uploads)

        // With a delay, the same keys are checked a second time after retryAfter milliseconds.
        if (retryAfter == null) return

        delay(timeMillis = retryAfter)

        cleanUpFailedUploads(uid, uploads)
    }
}
