/*
 * Downloads a cloud project archive from Firebase Storage into a temporary cache file, imports it
 * as a local project, and records which local project belongs to the cloud one. uploadProject
 * checks connectivity, builds the temp path and hands off to downloadFile, then deletes the temp
 * file however the call ends. downloadFile checks storage, streams the download through
 * collectWhileLoading for progress, picks a local id, imports on the IO dispatcher, then saves the
 * id mapping and sync time. The failures it handles show a dialog through showDownloadError and
 * return false instead of throwing.
 */
package com.prinovo.backup.domain.usecases.internal

import app.export2.AdEvent
import app.export2.EventListener
import android.content.Context
import app.firestore.downloadFlow
import app.firestore.getUserProjectRef
import com.prinovo.app.motion.activities.AlertDialogBuilder
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.project.VideoResolutionTooHighException
import com.prinovo.app.motion.scene.serializer.MalformedSceneException
import com.google.firebase.storage.FileDownloadTask
import app.util2.StringUtils
import app.util2.projectFileByName
import app.export4.ProjectImporter
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlin.io.resolve
import app.logging2.hasNetworkConnection
import text.TextDecoder
import util.StringDecoder
import units.ByteSize
import cloud.dalvetec.ProjectIdMapStore
import cloud.dalvetec.ProjectUploader
import cloud.dalvetec.QuotaSource
import cloud.dalvetec.UploadSpaceCheck

class ProjectDownloadUseCaseImpl(
    private val linkLocalAndCloudProjectUseCase: ProjectIdMapStore,
    private val hasEnoughStorageLeftUseCase: UploadSpaceCheck,
    private val getAllowedStorageUseCase: QuotaSource,
    private val eventLogger: EventListener,
) : ProjectUploader {

    /**
     * Returns true only when both the download and the import succeed. With no network it shows
     * the dialog before touching any file.
     */
    override suspend fun uploadProject(
        context: Context,
        uid: String,
        projectId: String,
        overwritePrevious: Boolean,
        onProgressUpdated: (Float) -> Unit,
        onGetMoreSpaceClicked: () -> Unit,
    ): Boolean {
        if (!context.hasNetworkConnection()) {
            showDownloadError(context = context, errorType = ErrorType.NoConnection, onGetMoreSpaceClicked = null)
            return false
        }
        eventLogger.onEvent(AdEvent.Stale)

        // The current millis in the name give each call its own file. Any leftover file at that
        // path is removed, and the parent directory is created so the download has somewhere to
        // write.
        val tempFile = context.cacheDir.resolve(StringDecoder.decode(1653, ""))
            .resolve("${StringDecoder.decode(1581, "")}${System.currentTimeMillis()}${StringDecoder.decode(125, "")}")
        if (tempFile.exists()) tempFile.delete()
        tempFile.parentFile?.mkdirs()
        // The finally block deletes the archive after success, failure or cancellation, because it
        // is only needed until the import has read it.
        try {
            return downloadFile(
                context = context,
                uid = uid,
                projectId = projectId,
                overwritePrevious = overwritePrevious,
                onProgressUpdated = onProgressUpdated,
                onGetMoreSpaceClicked = onGetMoreSpaceClicked,
                tempPath = tempFile
            ).also { downloadSuccess ->
                    if (downloadSuccess) {
                        // Recorded only on success, and carries whether overwriting was requested.
                        eventLogger.onEvent(AdEvent.Overridden(overwritePrevious))
                    }
                }
        } catch (ce: CancellationException) {
            // Cancellation reaching here is logged and turned into a false result instead of
            // propagating to the caller.
            eventLogger.onEvent(AdEvent.DownloadCancelled)
            return false
        } finally {
            tempFile.delete()
        }
    }

    private suspend fun downloadFile(
        context: Context,
        uid: String,
        projectId: String,
        overwritePrevious: Boolean,
        onProgressUpdated: (Float) -> Unit,
        onGetMoreSpaceClicked: () -> Unit,
        tempPath: File,
    ): Boolean {
        val storageRef = com.google.firebase.storage.FirebaseStorage.getInstance()
            .reference.child(StringDecoder.decode(4, ""))
            .getUserProjectRef(uid, projectId)
            .child(StringDecoder.decode(6, ""))
        val hasEnoughSpace = hasEnoughStorageLeftUseCase.hasRoomFor(ByteSize(0).bytes)
        if (hasEnoughSpace.not()) {
            showDownloadError(context, ErrorType.NoStorageSpace, onGetMoreSpaceClicked)
            return false
        }

        val downloadFlow = storageRef.downloadFlow(tempPath)
        // When this returns false, onFailure has already shown the dialog. A failure whose message
        // contains the checked text is reported as a storage error, and any other failure as a
        // download error.
        val downloadState = downloadFlow.collectWhileLoading(
            onProgressUpdated = onProgressUpdated,
            onFailure = { e ->
                val message = e.message ?: ""
                val contents = if (message.contains(StringDecoder.decode(58, ""))) {
                    ErrorType.NoStorageSpace
                } else {
                    ErrorType.DownloadFailed
                }
                showDownloadError(context, contents, onGetMoreSpaceClicked)
            },
        )
        if (downloadState.not()) return false

        try {
            val oldProjectId = linkLocalAndCloudProjectUseCase.getLocalProjectId(projectId)
            // Suppose overwritePrevious is true and a mapping exists: the old local id is reused
            // and the import may overwrite that project. If overwritePrevious is false but a
            // mapping exists, the mapping is dropped and a new UUID gives a separate copy. With no
            // mapping, a new UUID is used either way.
            val localProjectId = if (overwritePrevious && oldProjectId != null) {
                oldProjectId
            } else {
                // The mapping is removed before the import runs, so it stays removed even if the
                // import then fails.
                if (oldProjectId != null) linkLocalAndCloudProjectUseCase.removeMapping(projectId)
                UUID.randomUUID().toString()
            }

            // Unpacking the archive reads and writes files, so it runs off the caller's
            // dispatcher.
            withContext(Dispatchers.IO) {
                ProjectImporter.importProject(
                    context = context,
                    zipFileUri = tempPath,
                    projectIdOverride = localProjectId,
                    canOverwrite = overwritePrevious && oldProjectId != null,
                )
            }

            // Saved only after a successful import, so no mapping ever points at a project that
            // failed to import.
            linkLocalAndCloudProjectUseCase.saveMapping(
                uid = uid,
                localProjectId = localProjectId,
                cloudProjectId = projectId,
            )

            // Stores the imported project file's modification time under the local id, taken right
            // after the import.
            PersistSettings.cloudSyncTimeMillis[localProjectId] = context.projectFileByName(localProjectId).lastModified()

            return true
        } catch (e: VideoResolutionTooHighException) {
            showDownloadError(
                context = context,
                errorType = ErrorType.ResolutionTooHigh(
                    width = e.width,
                    height = e.height,
                    maxResolution = e.maxRes,
                ),
            )
            return false
        } catch (e: IOException) {
            showDownloadError(
                context = context,
                errorType = ErrorType.Other(e),
            )
            return false
        } catch (_: MalformedSceneException) {
            showDownloadError(
                context = context,
                errorType = ErrorType.CorruptedZip,
            )
            return false
        }
    }

    private suspend fun Flow<FileDownloadTask.TaskSnapshot>.collectWhileLoading(
        onProgressUpdated: (Float) -> Unit,
        onFailure: (Throwable) -> Unit,
    ): Boolean {
        try {
            this.collect { progress ->
                val ps = (progress.bytesTransferred * 1.0f)
                // The progress fraction uses float division, so 512 of 2048 bytes gives 0.25
                // instead of an integer 0.
                onProgressUpdated(ps / progress.totalByteCount)
            }
            return true
        } catch (ce: CancellationException) {
            // A cancellation caused by a failure is reported as that failure
            val t = ce.cause ?: throw ce
            onFailure(t)
            return false
        } catch (e: Exception) {
            onFailure(e)
            return false
        }
    }

    /**
     * Always returns false; the callers here ignore that value. Only NoStorageSpace gets its own
     * title.
     */
    private fun showDownloadError(
        context: Context,
        errorType: ErrorType,
        onGetMoreSpaceClicked: (() -> Unit)? = null,
    ): Boolean {
        // Title and messages are string resource ids
        val titleText = if (errorType is ErrorType.NoStorageSpace)
            2132019547
        else
            2132017764
        val messageText = when (errorType) {
            is ErrorType.CorruptedZip -> context.getString(2132017762)
            is ErrorType.NoStorageSpace ->
                context.getString(
                    2132019023,
                    StringUtils.formatFileSize(getAllowedStorageUseCase.getQuotaBytes())
                )

            is ErrorType.NoConnection,
            is ErrorType.DownloadFailed -> context.getString(2132017761)

            is ErrorType.Other -> "${TextDecoder.decode("", 118)}${errorType.error.message ?: TextDecoder.decode("", 183)}"

            is ErrorType.ResolutionTooHigh -> context.getString(
                2132017763,
                errorType.width,
                errorType.height,
                errorType.maxResolution
            )
        }

        if (errorType is ErrorType.NoStorageSpace) {
            // Logged every time the storage dialog is shown, including when it comes from a
            // matched download failure message.
            eventLogger.onEvent(AdEvent.StorageFull)
        }

        AlertDialogBuilder(context)
            .setTitle(titleText)
            .setMessage(messageText)
            .run {
                // The extra button appears only when a callback was passed. The space check in
                // downloadFile passes one; the other calls rely on the null default. The dialog is
                // dismissed before the callback runs.
                if (errorType is ErrorType.NoStorageSpace && onGetMoreSpaceClicked != null) {
                    setNeutralButton(2132019027) { dialog ->
                        dialog.dismiss()
                        onGetMoreSpaceClicked.invoke()
                    }
                        .setPositiveButton(2132017434) { dialog -> dialog.dismiss() }
                } else {
                    setNeutralButton(2132017417) { dialog -> dialog.dismiss() }
                }
            }
            .show()
        return false
    }

}
