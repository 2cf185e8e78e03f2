/*
 * Starts the byte upload of a local file when called with a storage task snapshot, unless a shared
 * cancel flag is set. The file is streamed to a storage reference, and the new task is published
 * through a shared holder so that other code can reach it. Failure, success and progress listeners
 * are then attached. On success, a SharedPackageUploadHandler gets the result along with the same
 * holder and the package details. Progress goes to an UploadProgressHandler built from the upload
 * size, the dialog and the total size.
 */
package app.projectupload

import app.serialization.MoshiHolder
import app.util2.TypedCall
import app.export2.EventListener
import android.app.Activity
import android.app.ProgressDialog

import app.bundle.ProjectExportInfo
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.projectlist.RegisterAMProjectPackageRequest
import com.prinovo.app.motion.activities.projectlist.RegisterAMProjectPackageResponse
import com.prinovo.app.motion.activities.projectlist.SharedPackageInfoUploadException
import com.prinovo.app.motion.activities.projectlist.SharedProjectPackageInfo
import com.prinovo.app.motion.project.ProjectInfo
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import java.io.File
import java.io.FileInputStream
import kotlin.jvm.internal.Ref

/**
 * Callback that takes an UploadTask.TaskSnapshot. isCancelled and uploadTask are mutable holders
 * shared with the caller, so a change made on either side is seen by the other.
 */
internal class UploadFileLambda(
        private val isCancelled: Ref.BooleanRef,
        private val storageFile: StorageReference,
        private val file: File,
        private val uploadTask: Ref.ObjectRef<() -> Unit>,
        private val onFailure: (Throwable) -> Unit,
        private val progressDialog: ProgressDialog,
        private val packageName: String,
        private val packageId: String,
        private val typedCall: TypedCall<RegisterAMProjectPackageRequest, RegisterAMProjectPackageResponse>,
        private val sharedInfo: SharedProjectPackageInfo,
        private val licenseManager: LicenseManager,
        private val functionsClient: FirebaseFunctions,
        private val fileSize: Long,
        private val packageKey: String,
        private val activity: Activity,
        private val exportInfos: List<ProjectExportInfo>,
        private val projectSummaries: List<ProjectInfo.ProjectSummary>,
        private val eventListener: EventListener,
        private val tryNum: Int,
        private val onResult: (UploadResult) -> Unit,
        private val thumbnailSet: ThumbnailSet,
        private val uploadSize: Long,
        private val totalSize: Int
) : (UploadTask.TaskSnapshot) -> Unit {

    override fun invoke(it: UploadTask.TaskSnapshot) {
        try {
            // upload contents of the file.
            if(isCancelled.element) return
            // The stream is opened only after the cancel check, so a cancelled run never opens the
            // file.
            val inputStream = FileInputStream(file)
            val uploadTask = storageFile.putStream(inputStream)
            // The local task shadows the uploadTask field. this.uploadTask is the shared holder,
            // and it is overwritten with a wrapper around the new task before any listener is
            // attached.
            this.uploadTask.element = CancelUploadTask(uploadTask)

            // Listen for state changes, errors, and completion of the upload.
            uploadTask.addOnFailureListener { e -> onFailure(e) }

            // The handler gets the shared holder rather than the task itself, so it works with
            // whatever the holder contains when the upload succeeds.
            val uploadHandler = SharedPackageUploadHandler(
                    this.uploadTask, progressDialog, packageName, packageId, typedCall, sharedInfo, licenseManager,
                    file, onFailure, functionsClient, fileSize, packageKey, activity, exportInfos,
                    projectSummaries, eventListener, tryNum, onResult, thumbnailSet)
            uploadTask.addOnSuccessListener { result -> uploadHandler(result) }

            val progressHandler = UploadProgressHandler(uploadSize, progressDialog, totalSize)
            uploadTask.addOnProgressListener { progress -> progressHandler(progress) }
        } catch(e: SharedPackageInfoUploadException) {}
    }
}
