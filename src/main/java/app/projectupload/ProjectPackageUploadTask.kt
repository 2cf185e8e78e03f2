/*
 * Registers a shared package of projects by writing its JSON metadata to cloud storage and then
 * handing off to the next upload stage. ProjectPackageUploadTask is a deferred action. Its invoke
 * checks a shared cancel flag, then either builds the metadata at once or first resolves download
 * URLs for a list of storage files and continues from that callback. The companion's uploadPackage
 * builds a SharedProjectPackageInfo from the project summaries, serializes it with Moshi, uploads
 * the bytes and passes the result to UploadFileLambda. Cancellation state lives in cancelled and
 * cancelAction, which each stage reads or replaces so the caller can stop whichever storage task
 * is running.
 */
package app.projectupload

import android.app.Activity
import android.app.ProgressDialog
import app.serialization.MoshiHolder
import app.util2.TypedCall
import app.bundle.ProjectExportInfo
import app.export2.EventListener
import util.StringDecoder
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.projectlist.RegisterAMProjectPackageRequest
import com.prinovo.app.motion.activities.projectlist.RegisterAMProjectPackageResponse
import com.prinovo.app.motion.activities.projectlist.SharedProjectInfo
import com.prinovo.app.motion.activities.projectlist.SharedProjectPackageInfo
import com.prinovo.app.motion.project.ProjectInfo
import com.google.firebase.Timestamp
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.storage.StorageReference
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Holds every argument the upload chain needs so the work can run later as a plain function. The
 * Ref holders are shared with the caller, so changes made elsewhere to cancelled or cancelAction
 * are seen here.
 */
internal class ProjectPackageUploadTask(private val cancelled: Ref.BooleanRef, private val cancelAction: Ref.ObjectRef<() -> Unit>, private val useSinglePackage: Boolean, private val files: List<StorageReference>, private val onFailure: (Throwable) -> Unit, private val title: String, private val count: Int, private val projects: List<ProjectInfo.ProjectSummary>, private val activity: Activity, private val tags: Set<String>, private val packageVersion: Int, private val totalSize: Long, private val storageFile: StorageReference, private val thumbnailFile: StorageReference, private val archiveFile: File, private val progressDialog: ProgressDialog, private val authorName: String, private val authorId: String, private val typedCall: TypedCall<RegisterAMProjectPackageRequest, RegisterAMProjectPackageResponse>, private val licenseManager: LicenseManager, private val functionsClient: FirebaseFunctions, private val userId: String?, private val exports: List<ProjectExportInfo>, private val eventListener: EventListener?, private val retryCount: Int, private val onSuccess: (UploadResult) -> Unit, private val thumbnailSet: ThumbnailSet, private val sizeLimit: Long, private val uploadFlags: Int) : Function0<Unit> {
    override fun invoke() = runUpload()

    /**
     * Stops silently when the caller has already set the cancel flag.
     */
    private fun runUpload() {
        if (cancelled.element) {
            return
        }
        // No storage task of this class is running yet, so a cancel at this point has nothing to
        // stop.
        cancelAction.element = NoOpAction
        // With a single package the metadata is built right away and all four utm values are null.
        // Otherwise download URLs for files are fetched first, and UrlListLambda gets them
        // together with the same arguments.
        if (useSinglePackage) {
            uploadPackage(cancelled, title, count, projects, activity, tags, packageVersion, totalSize, storageFile, cancelAction, thumbnailFile, archiveFile, onFailure, progressDialog, authorName, authorId, typedCall, licenseManager, functionsClient, userId, exports, eventListener, retryCount, onSuccess, thumbnailSet, sizeLimit, uploadFlags, null, null, null, null)
        } else {
            // The callback receives the fetched download URLs and then uploads the package info
            ProjectUploader.fetchDownloadUrlsSafely(files, onFailure, UrlListLambda(cancelled, title, count, projects, activity, tags, packageVersion, totalSize, storageFile, cancelAction, thumbnailFile, archiveFile, onFailure, progressDialog, authorName, authorId, typedCall, licenseManager, functionsClient, userId!!, exports, eventListener!!, retryCount, onSuccess, thumbnailSet, sizeLimit, uploadFlags))
        }
    }

    companion object {
        /**
         * Public entry into the metadata step. It forwards every argument unchanged, including the
         * four utm values that runUpload leaves null.
         */
        fun uploadPackageSafely(cancelled: Ref.BooleanRef, title: String, count: Int, projects: List<ProjectInfo.ProjectSummary>, activity: Activity, tags: Set<String>, packageVersion: Int, totalSize: Long, storageFile: StorageReference, cancelAction: Ref.ObjectRef<() -> Unit>, thumbnailFile: StorageReference, archiveFile: File, onFailure: (Throwable) -> Unit, progressDialog: ProgressDialog, authorName: String, authorId: String, typedCall: TypedCall<RegisterAMProjectPackageRequest, RegisterAMProjectPackageResponse>, licenseManager: LicenseManager, functionsClient: FirebaseFunctions, userId: String?, exports: List<ProjectExportInfo>, eventListener: EventListener?, retryCount: Int, onSuccess: (UploadResult) -> Unit, thumbnailSet: ThumbnailSet, sizeLimit: Long, uploadFlags: Int, utmSource: String?, utmMedium: String?, utmCampaign: String?, utmContent: String?) {
            uploadPackage(cancelled, title, count, projects, activity, tags, packageVersion, totalSize, storageFile, cancelAction, thumbnailFile, archiveFile, onFailure, progressDialog, authorName, authorId, typedCall, licenseManager, functionsClient, userId, exports, eventListener, retryCount, onSuccess, thumbnailSet, sizeLimit, uploadFlags, utmSource, utmMedium, utmCampaign, utmContent)
        }


        /**
         * Returns before doing any work if cancelled. The utm parameters default to null so
         * callers can leave them out.
         */
        private fun uploadPackage(cancelled: Ref.BooleanRef, title: String, count: Int, projects: List<ProjectInfo.ProjectSummary>, activity: Activity, tags: Set<String>, packageVersion: Int, totalSize: Long, storageFile: StorageReference, cancelAction: Ref.ObjectRef<() -> Unit>, thumbnailFile: StorageReference, archiveFile: File, onFailure: (Throwable) -> Unit, progressDialog: ProgressDialog, authorName: String, authorId: String, typedCall: TypedCall<RegisterAMProjectPackageRequest, RegisterAMProjectPackageResponse>, licenseManager: LicenseManager, functionsClient: FirebaseFunctions, userId: String?, exports: List<ProjectExportInfo>, eventListener: EventListener?, retryCount: Int, onSuccess: (UploadResult) -> Unit, thumbnailSet: ThumbnailSet, sizeLimit: Long, uploadFlags: Int, utmSource: String? = null, utmMedium: String? = null, utmCampaign: String? = null, utmContent: String? = null) {
            if (cancelled.element) {
                return
            }
            // The name is the title, then a decoded string, then count, then a closing
            // parenthesis, so for count 3 it ends in "3)".
            val packageName = title.toString() + StringDecoder.decode("", 120) + count + ')'
            // The preview starts from the first project's title, so projects must not be empty or
            // first() throws NoSuchElementException.
            val packageMainPreview = projects.first().let { it.title }.let {
                // With three projects the preview is the first title, then a decoded string, then
                // "2)", which counts the projects not named.
                if (projects.size > 1) {
                    "$it${StringDecoder.decode("", 67)}${projects.size - 1})"
                } else {
                    it
                }
            }
            // Stores the app's own package name, read from the Activity, as the upload bundle.
            val uploadBundle = activity.packageName
            // The upload time comes from Timestamp.now() on the device, and the size recorded is
            // the totalSize passed in, not a sum of the project sizes.
            val info = SharedProjectPackageInfo(
                    106019,
                    StringDecoder.decode("", 253),
                    packageName,
                    StringDecoder.decode("", 55),
                    tags.toList(),
                    packageVersion,
                    packageMainPreview,
                    utmSource,
                    utmMedium,
                    utmCampaign,
                    utmContent,
                    uploadBundle,
                    null,
                    Timestamp.now(),
                    totalSize,
                    null,
                    projects.map {
                        // Each summary becomes a SharedProjectInfo. The type name is lowercased
                        // under Locale.ROOT so the stored value does not depend on the device
                        // language.
                        SharedProjectInfo(
                                it.title,
                                it.fileSize,
                                it.type.name.lowercase(Locale.ROOT))
                    })
            // Serializes the info with Moshi and encodes the JSON as UTF-8 bytes. The !!
            // assertions throw if the adapter or the JSON is null.
            val uploadJson = MoshiHolder.moshi.adapter(SharedProjectPackageInfo::class.java)!!.toJson(info)!!.toByteArray(Charsets.UTF_8)
            val uploadMetaTask = storageFile.putBytes(uploadJson)
            // From here a cancel stops the metadata upload task. Later stages get the same holder
            // and can replace it again.
            cancelAction.element = { uploadMetaTask.cancel() }
            // Continues with the remaining upload steps once the package metadata is stored
            val metadataUploaded = UploadFileLambda(cancelled, thumbnailFile, archiveFile, cancelAction, onFailure, progressDialog, authorName, authorId, typedCall, info, licenseManager, functionsClient, totalSize, userId!!, activity, exports, projects, eventListener!!, retryCount, onSuccess, thumbnailSet, sizeLimit, uploadFlags)
            // On success the task snapshot goes to UploadFileLambda, which carries on the chain.
            // On failure the exception goes straight to onFailure and no later step runs.
            uploadMetaTask
                    .addOnSuccessListener { metadataUploaded(it) }
                    .addOnFailureListener { onFailure(it) }
        }
    }

}
