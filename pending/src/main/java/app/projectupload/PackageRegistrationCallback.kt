package app.projectupload

import android.app.Activity
import android.app.ProgressDialog
import app.bundle.DialogSource
import app.export2.AnalyticsTracker
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.project.ProjectInfo
import com.google.firebase.functions.qR_2
import java.io.File

internal class PackageRegistrationCallback(private val packageName: String, private val file: File, private val onFailure: Function1<Throwable, Unit>, private val functionsClient: qR_2, private val projectId: String, private val shareKey: String?, private val licenseManager: LicenseManager, private val size: Long, private val title: String, private val activity: Activity, private val dialog: ProgressDialog, private val exportInfos: List<DialogSource.ProjectExportInfo>, private val projects: List<ProjectInfo.ProjectSummary>, private val listener: AnalyticsTracker.EventListener, private val mode: Int, private val onResult: Function1<UploadResult, Unit>, private val thumbnails: ThumbnailSet) : Function1<Result<Any?>, Unit> {
    override fun invoke(result: Result<Any?>) {
        result.exceptionOrNull()?.let { onFailure.invoke(it) } ?: run {
            SharedPackageUploadHandler.fetchLinkMetadata(functionsClient, projectId, shareKey, licenseManager, size, title, activity, dialog, exportInfos, projects, listener, mode, onResult, thumbnails, packageName)
            file.delete()
        }
    }
}
