/*
 * Carries a share upload from its package-id answer to the storage uploads. invoke first rejects a
 * failed answer or one without an id, then stores the free-user download limit and stops quietly
 * if the user has cancelled. It builds the storage references and a byte total for the progress
 * dialog, and wraps the remaining work in one ProjectPackageUploadTask. In single-package mode
 * that task runs at once. Otherwise four cover uploads run in parallel, and shared Ref counters
 * and flags let their listeners start the task once they have finished. The cancelled and
 * stopAction refs are shared with the caller, so a cancel can reach the uploads started here.
 */
package app.projectupload

import android.app.Activity
import android.app.ProgressDialog
import app.bundle.ProjectExportInfo
import app.export2.EventListener
import app.util2.TypedCall
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.UploadTask
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.projectlist.ProjectPackageIDResponse
import com.prinovo.app.motion.activities.projectlist.RegisterAMProjectPackageRequest
import com.prinovo.app.motion.activities.projectlist.RegisterAMProjectPackageResponse
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.project.ProjectInfo
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The answer to the package-id request of a share upload. A failed request, or one that gives no
 * package id, goes to [onFailure] (the upload's failure dialog). Otherwise the package is stored
 * under the user's folder: the cover's four sizes first (unless [singlePackage]), each upload
 * moving the dialog's progress, then [ProjectPackageUploadTask] stores the package's description
 * and the package, and registers it. The storage names are chosen; the app's are not in the sources.
 */
internal class PackageUploadCallback(
    private val activity: Activity,
    private val onFailure: (Throwable) -> Unit,
    private val userId: String,
    private val thumbnailSizes: ThumbnailSizes,
    private val stopAction: Ref.ObjectRef<() -> Unit>,
    private val packageSize: Long,
    private val dialog: ProgressDialog,
    private val cancelled: Ref.BooleanRef,
    private val singlePackage: Boolean,
    private val versionName: String?,
    private val versionCode: Int,
    private val projects: List<ProjectInfo.ProjectSummary>,
    private val requiredEffects: Set<String>,
    private val formatVersion: Int,
    private val packageFile: File,
    private val registerCall: TypedCall<RegisterAMProjectPackageRequest, RegisterAMProjectPackageResponse>,
    private val licenseManager: LicenseManager,
    private val functions: FirebaseFunctions,
    private val signature: String,
    private val exports: List<ProjectExportInfo>,
    private val listener: EventListener,
    private val exportFormat: Int,
    private val onResult: (UploadResult?) -> Unit,
    private val thumbnails: ThumbnailSet
) : (Result<ProjectPackageIDResponse>) -> Unit {
    override fun invoke(result: Result<ProjectPackageIDResponse>) {
        // getOrElse returns from invoke itself, so a failed request reaches only onFailure.
        val response = result.getOrElse { onFailure(it); return }
        val packageId = response.packageId
        // The exception's message is the first non-null value of errorMessage, errorCode and
        // result.
        if (packageId == null) {
            onFailure(Exception(response.errorMessage ?: response.errorCode ?: response.result))
            return
        }
        // The limit is persisted only when the response carries one; otherwise the stored value
        // stays as it was.
        response.freeUserMaxDownloadSize?.let { PersistSettings.projectPackageFreeUserMaxDownloadSize = it }
        // This check comes after the setting is saved but before any upload starts, so a cancel
        // during the request leaves nothing uploaded.
        if (cancelled.element) return
        val folder = FirebaseStorage.getInstance().reference.child(userId)
        // The names follow the pattern "<packageId>_large.jpg", and so on. They are listed in the
        // same order as the byte arrays on the next line, so the zip below pairs each name with
        // its own size.
        val thumbnailRefs = listOf("large", "medium", "small", "tiny").map { folder.child("${packageId}_$it.jpg") }
        val thumbnailBytes = listOf(thumbnailSizes.large, thumbnailSizes.medium, thumbnailSizes.small, thumbnailSizes.tiny)
        // offset is the bytes of all four covers, and total adds the package to it. For example,
        // 200000 cover bytes and a 5000000-byte package give a total of 5200000. Both values are
        // handed to the upload task.
        val offset = thumbnailBytes.sumOf { it.size }
        val total = packageSize + offset
        // The task is built before the branch, so both paths run the same task.
        // versionName.toString() turns a null into the text "null". The description goes to
        // "<packageId>.json", and the package itself goes under the bare packageId.
        val upload = ProjectPackageUploadTask(cancelled, stopAction, singlePackage, thumbnailRefs, onFailure, versionName.toString(), versionCode, projects, activity, requiredEffects, formatVersion, packageSize, folder.child("$packageId.json"), folder.child(packageId), packageFile, dialog, packageId, userId, registerCall, licenseManager, functions, signature, exports, listener, exportFormat, onResult, thumbnails, total, offset)
        // In single-package mode no cover is uploaded.
        if (singlePackage) {
            upload()
            return
        }
        // putBytes starts each upload at once, so the four covers upload in parallel.
        val tasks = thumbnailRefs.zip(thumbnailBytes) { ref, bytes -> ref.putBytes(bytes) }
        // The action is assigned through the shared Ref, so whoever holds stopAction sees the one
        // built over the four running uploads.
        stopAction.element = UploadCompletionTask(tasks[0], tasks[1], tasks[2], tasks[3])
        // One map, keyed by upload task, is shared by all four progress callbacks.
        val totals = mutableMapOf<UploadTask, Long>()
        // The count starts at tasks.size, which is 4. It is shared with the completed flag by
        // every completion listener, so they count down one common number.
        val remaining = Ref.IntRef().apply { element = tasks.size }
        val completed = Ref.BooleanRef()
        val failed = Ref.BooleanRef()
        for (task in tasks) {
            val progress = UploadTotalProgressCallback(totals, task, ProgressUpdater(total, dialog), total)
            task.addOnProgressListener { progress(it) }
            // All four failure listeners share one failed flag and the same onFailure.
            task.addOnFailureListener(ImportFailureListener(failed, onFailure))
            // The unchecked cast lets RefreshCompleteListener, typed for Task<Any?>, attach to an
            // UploadTask. Each listener holds the same package task to run.
            @Suppress("UNCHECKED_CAST")
            (task as Task<Any?>).addOnCompleteListener(RefreshCompleteListener(remaining, completed, upload))
        }
    }
}
