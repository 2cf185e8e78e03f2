/*
 * Packages a local project into an archive in the cache, uploads it with a JPEG thumbnail and a
 * JSON description to Firebase Storage, and records which cloud package belongs to which local
 * project. uploadProjectInfo checks quota and network, builds a temp path and hands off to
 * uploadProjectInternal. That method reuses the mapped package id when overwriting, or otherwise
 * asks a Firebase callable for a new one through ProjectUploadFunction. It then runs the uploads
 * one after another, reporting a single combined progress fraction. Failures become an error
 * dialog plus a logged event through showUploadError and reportUploadFailure. pendingPackageId is
 * set before the first upload and cleared only on success, so the finally block can queue an
 * unfinished package for cleanup.
 */
package com.prinovo.backup.domain.usecases.internal

import app.export2.EventListener
import app.export2.AdEvent
import android.graphics.Bitmap
import android.content.Context
import app.export4.MediaExporter
import app.firestore.getDownloadUrlSuspend
import app.firestore.getUserProjectRef
import app.firestore.uploadBytesFlow
import app.firestore.uploadStreamFlow
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.AlertDialogBuilder
import com.prinovo.app.motion.activities.projectlist.ProjectPackageIDRequest
import com.prinovo.app.motion.activities.projectlist.ProjectPackageIDResponse
import com.prinovo.app.motion.activities.projectlist.SharedProjectInfo
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import com.google.firebase.Timestamp
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.UploadTask
import com.prinovo.app.motion.scene.serializer.unserializeScene
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import app.logging2.hasNetworkConnection
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import cipher.StringCipher
import util.StringDecoder
import cloud.dalvetec.CloudSyncRetry
import cloud.dalvetec.ProjectExistenceChecker
import cloud.dalvetec.ProjectIdMapStore
import cloud.dalvetec.ProjectInfoUploader
import cloud.dalvetec.ProjectListSource
import cloud.dalvetec.QuotaSource
import cloud.dalvetec.UploadSpaceCheck
import app.util2.UriStreamOpener
import app.util2.StringUtils
import app.serialization.MoshiHolder
import app.util2.projectFileByName
import android.content.DialogInterface

/**
 * The single pendingPackageId field tracks only one upload at a time, so it describes whichever
 * call assigned it last.
 */
class CloudProjectUploader(
    private val iapManager: LicenseManager,
    private val linkLocalAndCloudProjectUseCase: ProjectIdMapStore,
    private val cleanUpFailedUploadsUseCase: CloudSyncRetry,
    private val getCloudProjectsUseCase: ProjectListSource,
    private val hasEnoughStorageLeftUseCase: UploadSpaceCheck,
    private val getAllowedStorageUseCase: QuotaSource,
    private val deleteFromCloudUseCase: ProjectExistenceChecker,
    private val eventLogger: EventListener
) : ProjectInfoUploader {
    /**
     * Binds a context and a done action to reportUploadFailure so it can be passed where a
     * (Throwable) -> Boolean? callback is needed; a handled error yields false.
     */
    inner class UploadErrorHandler(private val context: Context?, private val onDone: Function0<Unit>) : Function1<Throwable, Boolean?> {

        fun handleUploadError(e: Throwable): Boolean? =
            try {
                reportUploadFailure(context, onDone, e)
            } catch (e1: `BuildAndUploadProjectToCloudUseCaseImpl$cancellableInvoke$projectUploadSuccess$1$ArrayOutOfBoundsException`) {
                null
            }

        override fun invoke(error: Throwable): Boolean? =
            try {
                handleUploadError(error)
            } catch (e: `BuildAndUploadProjectToCloudUseCaseImpl$cancellableInvoke$projectUploadSuccess$1$ArrayOutOfBoundsException`) {
                null
            }
    }


    /*
        This reference is kept while a package is being uploaded.
        If the upload does not finish, the package is cleaned up afterwards.
    */
    private var pendingPackageId: String? = null

    /**
     * Returns true only when the archive, thumbnail and JSON all uploaded, or when the simulated
     * upload ran; each failed step shows or logs an error and returns false, and cancellation is
     * logged and also turned into false instead of being rethrown.
     */
    override suspend fun uploadProjectInfo(
        context: Context,
        uid: String,
        projectInfo: ProjectInfo.ProjectSummary,
        overwritePrevious: Boolean,
        thumbnailMaker: SceneThumbnailMaker,
        onProgressUpdated: (progress: Float) -> Unit,
        onGetMoreSpaceClicked: () -> Unit
    ): Boolean {

        // Asks for room for zero bytes because the package size is not known yet; the real size is
        // checked after the archive has been written.
        val hasEnoughStorageLeft = hasEnoughStorageLeftUseCase.hasRoomFor(0L)
        if (!hasEnoughStorageLeft) {
            showUploadError(context, UploadError.NoRoom, onGetMoreSpaceClicked)
            return false
        }

        // With simulateUpload set, a missing connection does not stop the flow, since no network
        // call follows in that mode.
        if (!context.hasNetworkConnection() && !PersistSettings.simulateUpload) {
            showUploadError(context, UploadError.NoConnection)
            return false
        }

        // A fixed English locale keeps the time stamp in the file name the same regardless of the
        // device language.
        val sdf = SimpleDateFormat(StringDecoder.decode("", -110), Locale.ENGLISH)
        val stamp = sdf.format(Date())
        // Keeps letters, digits, characters above U+0128 and the allowed punctuation
        val safeTitle = projectInfo.title.filter {
            // A title made only of filtered-out characters leaves safeTitle empty, so the name
            // starts with a space followed by the stamp.
            it.code > 296 || it in 'A'..'Z' || it in 'a'..'z' || it in '0'..'9' ||
                StringDecoder.decode("", 1505).contains(it)
        }
        val fileName = "$safeTitle $stamp${StringDecoder.decode("", 111)}"
        // Each call gets its own subfolder named after the current milliseconds, so two uploads of
        // the same title with the same stamp do not share a path.
        val tempFile = context.cacheDir.resolve(StringDecoder.decode("", 527))
            .resolve("t${System.currentTimeMillis()}")
            .resolve(fileName)
        // Removes any leftover file so the archive writer starts from an empty target.
        if (tempFile.exists()) tempFile.delete()

        try {
            eventLogger.onEvent(AdEvent.UploadStarted)
            return uploadProjectInternal(
                context,
                uid,
                projectInfo,
                overwritePrevious,
                thumbnailMaker,
                onProgressUpdated,
                onGetMoreSpaceClicked,
                tempFile
            )
        } catch (cancellationException: CancellationException) {
            eventLogger.onEvent(AdEvent.UploadCancelled)
            return false
        } finally {
            // Runs after success, failure and cancellation alike; the archive is only needed until
            // its bytes have been sent.
            tempFile.delete()
            // pendingPackageId is still set only if uploadProjectInternal assigned a package id
            // and never reached its success line, so the partly uploaded package is queued for
            // retry cleanup.
            pendingPackageId?.let { cleanUpFailedUploadsUseCase.markPending(uid, it) }
            pendingPackageId = null
        }
    }

    /**
     * Does the packaging and the upload steps in order: archive, thumbnail, download URL, mapping,
     * JSON description. Progress runs from 0 to 1 over the archive plus thumbnail bytes.
     */
    private suspend fun uploadProjectInternal(
        context: Context, userdId: String, projectInfo: ProjectInfo.ProjectSummary, overwritePrevious: Boolean,
        thumbnailMaker: SceneThumbnailMaker, onProgressUpdated: (progress: Float) -> Unit, onGetMoreSpaceClicked: () -> Unit,
        tempPath: File
    ): Boolean {

        fun failWith(error: UploadError): Boolean {
            showUploadError(context, error, onGetMoreSpaceClicked)
            return false
        }

        // Lets reportUploadFailure decide from the exception message whether storage is full or
        // something else failed; it always returns false.
        fun classifyUploadFailure(error: Throwable): Boolean = reportUploadFailure(context, onGetMoreSpaceClicked, error)

        // The parent is the per-call folder under the cache, and it must exist before writeTo
        // creates the archive in it.
        val parentPath = tempPath.parentFile
        if (parentPath == null) {
            return classifyUploadFailure(Exception(StringCipher.decode(3, "")))
        }

        parentPath.mkdirs()
        val zipBuilder = MediaExporter()
        val projectDataFile = context.projectFileByName(projectInfo.id)
        // The archive holds a single entry keyed by the local project id.
        zipBuilder.addEntry(projectInfo.id, projectDataFile)

        // Reading, rendering and JPEG compression of the project happen on the IO dispatcher, and
        // their result is awaited before continuing.
        val thumbnail: ByteArray = withContext(Dispatchers.IO) {
            thumbnailMaker.makeThumbnailBytes(context, projectDataFile, projectInfo)
        }

        // Simulation stops after the thumbnail, before any archive is written or any package id is
        // requested.
        if (PersistSettings.simulateUpload) {
            return simulateUploadProgress(onProgressUpdated)
        }

        val packageWriter = UriStreamOpener(context)
        // writeTo gives back the written entries and their count, which later go into the package
        // description.
        val (packageEntries, entryCount) = withContext(Dispatchers.IO) {
            zipBuilder.writeTo(tempPath, packageWriter, onProgressUpdated)
        }

        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val (versionName, versionCode) = packageInfo.versionName to packageInfo.versionCode
        val projectSize = tempPath.length()
        // Progress denominator, for example a 900-byte archive and a 100-byte thumbnail give 1000,
        // so the archive reports 0 to 0.9 and the thumbnail 0.9 to 1.0.
        val totalUploadSize = thumbnail.size + projectSize

        // A new package must fit in whole; an overwrite is checked below only against the size it
        // replaces.
        if (!overwritePrevious && !hasEnoughStorageLeftUseCase.hasRoomFor(projectSize)) {
            return failWith(UploadError.NoRoom)
        }

        // The cloud package previously linked to this local project, or null if none was linked.
        val previousPackageId = linkLocalAndCloudProjectUseCase.getCloudProjectId(userdId, projectInfo.id)
        val packageId: String
        if (overwritePrevious && previousPackageId != null) {
            // If the old package is missing from the current cloud list, no space check runs and
            // its id is still reused. For example, replacing 700 bytes with 900 asks for room for
            // 200 bytes.
            getCloudProjectsUseCase.observeProjects().value
                .firstOrNull { it.id == previousPackageId }
                ?.let { previous ->
                    // Only the growth over the replaced package has to fit into the remaining storage
                    if (!hasEnoughStorageLeftUseCase.hasRoomFor(projectSize - previous.fileSize)) {
                        return failWith(UploadError.NoRoom)
                    }
                }
            packageId = previousPackageId
        } else {
            // The server is asked for a new id with the archive size; on failure the callback
            // shows the error and null comes back.
            val newPackageId = requestProjectPackageId(projectSize) { classifyUploadFailure(it) }
            if (newPackageId == null) {
                eventLogger.onEvent(AdEvent.UploadFailed(StringCipher.decode(-7, "")))
                return false
            }
            // The old mapping is dropped only once a new id exists, so a failed request keeps the
            // link to the old package.
            previousPackageId?.let { linkLocalAndCloudProjectUseCase.removeMapping(it) }
            packageId = newPackageId
        }

        val packagesRoot = FirebaseStorage.getInstance().reference.child(StringCipher.decode(5, ""))
        val packageRef = packagesRoot.getUserProjectRef(userdId, packageId)

        if (overwritePrevious) {
            deleteFromCloudUseCase.checkProjectExists(userdId, packageId)
        }

        // Set before the first byte is sent, so any later failure or cancellation leaves the id
        // for the finally block to queue for cleanup.
        pendingPackageId = packageId

        val projectRef = packageRef.child(StringCipher.decode(735, ""))
        // The archive is streamed from the temp file, with its progress starting at 0 bytes
        // already uploaded.
        val projectUploaded = collectUploadFlow(
            projectRef.uploadStreamFlow(FileInputStream(tempPath)), 0L, totalUploadSize, onProgressUpdated
        ) { classifyUploadFailure(it) }
        if (!projectUploaded) {
            eventLogger.onEvent(AdEvent.UploadFailed(StringCipher.decode(67, "")))
            return false
        }

        val thumbnailRef = packageRef.child(StringCipher.decode(-16, ""))
        // The thumbnail's progress continues from projectSize, after the archive bytes.
        val thumbnailUploaded = collectUploadFlow(
            thumbnailRef.uploadBytesFlow(thumbnail), projectSize, totalUploadSize, onProgressUpdated
        ) { classifyUploadFailure(it) }
        if (!thumbnailUploaded) {
            eventLogger.onEvent(AdEvent.UploadFailed(StringCipher.decode(-48, "")))
            return false
        }

        val downloadUrl = try {
            packageRef.child(StringCipher.decode(3363, "")).getDownloadUrlSuspend()
        } catch (cancellationException: CancellationException) {
            // A CancellationException that has a cause is reported as that cause's failure; one
            // without a cause is rethrown, so real coroutine cancellation still propagates.
            return classifyUploadFailure(cancellationException.cause ?: throw cancellationException)
        } catch (exception: Exception) {
            return classifyUploadFailure(exception)
        }

        // Description stored next to the files, built from the app version, the archive entries
        // and count, the project summary, the download URL and the upload time.
        val cloudPackage = CloudProjectPackage(
            106019,
            StringCipher.decode(151, ""),
            "$versionName${StringCipher.decode(3, "")}$versionCode)",
            StringCipher.decode(-12, ""),
            packageEntries.toList(),
            entryCount,
            projectInfo.title,
            downloadUrl.toString(),
            context.packageName,
            Timestamp.now(),
            projectSize,
            listOf(
                SharedProjectInfo(
                    projectInfo.title,
                    projectInfo.fileSize,
                    projectInfo.type.name.lowercase(Locale.ROOT)
                )
            ),
            projectInfo.framesPerHundredSeconds,
            projectInfo.duration,
            projectInfo.width,
            projectInfo.height
        )

        // The mapping is saved before the JSON upload, so the local project stays linked to this
        // package even if the last step fails.
        linkLocalAndCloudProjectUseCase.saveMapping(userdId, projectInfo.id, packageId)

        val packageJsonRef = packageRef.child(StringCipher.decode(54, ""))
        // The non-null assertions make a missing adapter or a null JSON result throw instead of
        // uploading an empty description.
        val json = MoshiHolder.moshi.adapter(CloudProjectPackage::class.java)!!.toJson(cloudPackage)!!
        val packageJsonUploaded = collectUploadFlow(
            packageJsonRef.uploadBytesFlow(json.toByteArray(Charsets.UTF_8)), totalUploadSize, totalUploadSize, onProgressUpdated
        ) { classifyUploadFailure(it) }
        if (!packageJsonUploaded) {
            eventLogger.onEvent(AdEvent.UploadFailed(StringCipher.decode(6, "")))
            return false
        }

        eventLogger.onEvent(AdEvent.UploadSucceeded(overwritePrevious))
        // Clearing the id keeps the finally block from queuing a finished package for cleanup.
        pendingPackageId = null
        return true
    }

    /**
     * Calls the server function through ProjectUploadFunction and waits for its callback; returns
     * the package id from a successful response, or null after reporting the failure.
     */
    private suspend fun requestProjectPackageId(
        projectFilesUploadSize: Long,
        onFailure: (Throwable) -> Unit
    ): String? {

        val functionName = StringDecoder.decode("", 817)
        val callable = FirebaseFunctions.getInstance().getHttpsCallable(functionName)
        val cloudFunction = ProjectUploadFunction(callable, functionName)

        iapManager.refreshLicenses()
        val request = ProjectPackageIDRequest(
            projectFilesUploadSize,
            PersistSettings.acctTestMode
        )

        // suspendCoroutine turns the callback into a suspension point: the coroutine resumes once,
        // with the Result that ProjectUploadFunction passes on.
        val result = suspendCoroutine<Result<Any?>> { continuation ->
            cloudFunction(request) { continuation.resume(it) }
        }
        // A call or parse failure is shown here; getOrNull then yields null and the function
        // returns null.
        result.exceptionOrNull()?.let(onFailure)

        val response = result.getOrNull() as? ProjectPackageIDResponse ?: return null

        // Any result other than the expected success value becomes an exception carrying the
        // server's error code, or a fixed fallback text when none was sent.
        if (response.result != StringDecoder.decode("", -102)) {
            val errorCode = response.errorCode ?: StringDecoder.decode("", 2745)
            onFailure(Exception(errorCode))
            return null
        }

        val packageId = response.packageId

        return packageId
    }

    /**
     * Collects upload snapshots until the flow completes and returns true; on an error it returns
     * whatever onFailure decides. For example, 900 bytes already uploaded plus 50 transferred out
     * of 1000 reports 0.95.
     */
    private suspend fun collectUploadFlow(
        flow: Flow<UploadTask.TaskSnapshot>,
        alreadyUploadedBytes: Long,
        totalUploadSize: Long,
        onProgressUpdated: (progress: Float) -> Unit,
        onFailure: (Throwable) -> Boolean
    ): Boolean {

        try {
            flow.collect { snapshot ->
                onProgressUpdated((alreadyUploadedBytes + snapshot.bytesTransferred) / totalUploadSize.toFloat())
            }
        } catch (cancellationException: CancellationException) {
            // Uses the same cause unwrapping as the download URL request, so a bare cancellation
            // is still rethrown.
            return onFailure(cancellationException.cause ?: throw cancellationException)
        } catch (exception: Exception) {
            return onFailure(exception)
        }

        return true
    }

    /**
     * Reports 0.02, 0.04 and so on up to 1.0 in 50 steps 45 ms apart, about 2.25 seconds, then
     * logs a success without overwrite.
     */
    private suspend fun simulateUploadProgress(onProgressUpdated: (progress: Float) -> Unit): Boolean {
        for (i in 2..100 step 2) {
            onProgressUpdated(i * 0.01f)
            delay(45L)
        }
        eventLogger.onEvent(AdEvent.UploadSucceeded(false))

        return true
    }

    private fun showUploadError(
        context: Context, errorType: UploadError,
        onGetMoreSpaceClicked: (() -> Unit)? = null
    ) {
        // NoRoom gets its own title resource, while the other two kinds share one.
        val title = if (errorType == UploadError.NoRoom) 2132019547 else 2132020278
        // First the message shown to the user, then the one that is logged
        val (msg, logMessage) =
            when (errorType) {
                UploadError.NoConnection -> context.getString(2132020277) to StringDecoder.decode("", 107)
                UploadError.NoRoom -> {
                    // The quota is fetched only for NoRoom; a zero quota gets a separate log text
                    // instead of the formatted size.
                    val allowedStorage = getAllowedStorageUseCase.getQuotaBytes()
                    val allowedStorageText = StringUtils.formatFileSize(allowedStorage)
                    context.getString(2132019545, allowedStorageText) to
                        (StringDecoder.decode("", 27) +
                            if (allowedStorage == 0L) StringDecoder.decode("", 1593) else allowedStorageText)
                }
                is UploadError.Other ->
                    (StringDecoder.decode("", 1269) + (errorType.error.message ?: StringDecoder.decode("", 6))) to
                        StringDecoder.decode("", 143)
            }

        // Every error is logged as a failed upload, and a full quota also logs StorageFull.
        eventLogger.onEvent(AdEvent.UploadFailed(logMessage))
        if (errorType == UploadError.NoRoom) {
            eventLogger.onEvent(AdEvent.StorageFull)
        }

        val dialog = AlertDialogBuilder(context).setTitle(title).setMessage(msg)
        (if (errorType == UploadError.NoRoom && onGetMoreSpaceClicked != null) {
            dialog.setPositiveButton(2132019549) { it.dismiss(); onGetMoreSpaceClicked() }.setNegativeButton(2132017434, DismissDialogAction2)
        } else {
            dialog.setPositiveButton(2132017417, DismissDialogAction2)
        }).show()
    }

    /** Shows the upload error that [error] stands for: out of cloud storage, or another failure. */
    internal fun reportUploadFailure(context: Context?, onGetMoreSpaceClicked: () -> Unit, error: Throwable): Boolean {
        // A failure counts as NoRoom only if its message contains a fixed marker text, so a null
        // message, treated as empty, falls under Other. The context must not be null, or the
        // assertion throws before any dialog is shown.
        val message = error.message ?: ""
        showUploadError(
            context!!,
            if (message.contains(StringCipher.decode(85, ""))) UploadError.NoRoom else UploadError.Other(error),
            onGetMoreSpaceClicked
        )
        return false
    }

    /** The project's scene drawn by the thumbnail maker, as JPEG bytes. */
    private fun SceneThumbnailMaker.makeThumbnailBytes(context: Context, projectFile: File, projectInfo: ProjectInfo.ProjectSummary): ByteArray {
        // Reads the whole project file as text to rebuild the scene. If the maker returns no
        // bitmap, an IllegalStateException is thrown carrying the project id. Compression uses
        // quality 80 out of 100.
        val scene = unserializeScene(projectFile.readText(), true)
        val bitmap = makeThumbnail(scene) ?: throw IllegalStateException(projectInfo.id)
        return ByteArrayOutputStream().use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
            out.toByteArray()
        }
    }

    companion object
}

/**
 * Shared button action for dialogs that only need to close.
 */
object DismissDialogAction2 : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}

/**
 * Adapts reportUploadFailure to a plain (Throwable) -> Boolean with a fixed context and action; it
 * always yields false.
 */
internal class UploadErrorFilter(
    private val uploader: CloudProjectUploader,
    private val context: Context,
    private val onFailure: () -> Unit
) : (Throwable) -> Boolean {
    override fun invoke(error: Throwable): Boolean = uploader.reportUploadFailure(context, onFailure, error)
}
