/*
 * Takes a list of URL strings and passes it, together with every value captured at construction,
 * to ProjectPackageUploadTask.uploadPackageSafely. The constructor only stores its arguments, and
 * all the work happens in invoke. invoke spreads the first four list elements, in list order, into
 * the last four parameters of that call. isCancelled and uploadTask are shared holders, so the
 * cancel flag and the current upload task are read and replaced through the same objects the
 * caller keeps.
 */
package app.projectupload

import app.serialization.MoshiHolder
import app.util2.TypedCall
import app.export2.EventListener
import android.app.Activity
import android.app.ProgressDialog

import app.bundle.ProjectExportInfo
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.projectlist.DoUploadParseException
import com.prinovo.app.motion.activities.projectlist.RegisterAMProjectPackageRequest
import com.prinovo.app.motion.activities.projectlist.RegisterAMProjectPackageResponse
import com.prinovo.app.motion.project.ProjectInfo
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.storage.StorageReference
import java.io.File
import kotlin.jvm.internal.Ref

internal class UrlListLambda(
        private val isCancelled: Ref.BooleanRef,
        private val sharedName: String,
        private val fileIndex: Int,
        private val projectSummaries: List<ProjectInfo.ProjectSummary>,
        private val activity: Activity,
        private val ids: Set<String>,
        private val flag: Int,
        private val fileSize: Long,
        private val storageFile: StorageReference,
        private val uploadTask: Ref.ObjectRef<() -> Unit>,
        private val shareStorageFile: StorageReference,
        private val file: File,
        private val onFailure: (Throwable) -> Unit,
        private val progressDialog: ProgressDialog,
        private val packageName: String,
        private val packageId: String,
        private val typedCall: TypedCall<RegisterAMProjectPackageRequest, RegisterAMProjectPackageResponse>,
        private val licenseManager: LicenseManager,
        private val functionsClient: FirebaseFunctions,
        private val packageKey: String,
        private val exportInfos: List<ProjectExportInfo>,
        private val eventListener: EventListener,
        private val tryNum: Int,
        private val onResult: (UploadResult) -> Unit,
        private val thumbNailSet: ThumbnailSet,
        private val uploadSize: Long,
        private val totalSize: Int
) : (List<String>) -> Unit {

    /**
     * The list needs at least four elements. With only three, fileUrls[3] throws
     * IndexOutOfBoundsException, which the DoUploadParseException handler does not catch. A fifth
     * element or any later one is ignored.
     */
    override fun invoke(fileUrls: List<String>) {
        try {

            // The arguments are positional, and several share a type, such as the two
            // StorageReference values storageFile and shareStorageFile and the many String values.
            // Reordering them still compiles but sends values into the wrong parameters.
            ProjectPackageUploadTask.uploadPackageSafely(
                    isCancelled, sharedName, fileIndex, projectSummaries, activity, ids,
                    flag, fileSize, storageFile, uploadTask, shareStorageFile, file,
                    onFailure, progressDialog, packageName, packageId, typedCall,
                    licenseManager, functionsClient, packageKey, exportInfos,
                    eventListener, tryNum, onResult, thumbNailSet, uploadSize,
                    totalSize, fileUrls[0], fileUrls[1], fileUrls[2], fileUrls[3])

        } catch(e: DoUploadParseException) {}
    }
}
