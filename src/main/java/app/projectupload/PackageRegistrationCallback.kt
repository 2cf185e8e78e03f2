/*
 * Reacts to the result of a package registration call. A failure is handed to onFailure. On
 * success, it passes its stored project, license, dialog and listener state on to
 * SharedPackageUploadHandler.fetchAlightLinkMetadata and then deletes the local file.
 */
package app.projectupload

import app.export2.EventListener
import android.app.Activity
import android.app.ProgressDialog
import app.bundle.ProjectExportInfo

import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.project.ProjectInfo
import com.google.firebase.functions.FirebaseFunctions
import java.io.File

internal class PackageRegistrationCallback(private val packageName: String, private val file: File, private val onFailure: Function1<Throwable, Unit>, private val functionsClient: FirebaseFunctions, private val projectId: String, private val shareKey: String?, private val licenseManager: LicenseManager, private val size: Long, private val title: String, private val activity: Activity, private val dialog: ProgressDialog, private val exportInfos: List<ProjectExportInfo>, private val projects: List<ProjectInfo.ProjectSummary>, private val listener: EventListener, private val mode: Int, private val onResult: Function1<UploadResult, Unit>, private val thumbnails: ThumbnailSet) : Function1<Result<Any?>, Unit> {
    override fun invoke(result: Result<Any?>) {
        // The let block yields Unit, which is non-null, so the run branch executes only when the
        // result holds no exception.
        result.exceptionOrNull()?.let { onFailure.invoke(it) } ?: run {
            // shareKey must be non-null on success; otherwise !! throws before the file deletion
            // below runs.
            SharedPackageUploadHandler.fetchAlightLinkMetadata(functionsClient, shareKey!!, projectId, licenseManager, size, title, activity, dialog, exportInfos, projects, listener, mode, onResult, thumbnails, packageName)
            // Deletion happens only after the metadata call returns.
            file.delete()
        }
    }
}
