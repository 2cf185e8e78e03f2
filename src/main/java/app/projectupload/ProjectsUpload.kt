package app.projectupload

import android.app.Activity
import android.app.ProgressDialog
import app.bundle.ProjectExportInfo
import app.export2.EventListener
import app.export4.MediaExporter
import app.util2.async
import app.util2.projectFileByName
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Shares [projects] as one package, through the first commit's upload chain: while a progress
 * dialog shows, the package's cover is made ([ProjectUploader.ProjectPackageBuilder]), then
 * [ProjectUploader.UploadDialogHandler] works out the package's signature, writes the package to
 * the cache and asks for a package id under the user's id [uid]; the upload, the link and its
 * registration follow ([UploadProjectPackage] ... [ProjectUploadCompletion]). [onComplete] gets the
 * link with the package's size and cover, or null when the upload is cancelled or fails (the
 * chain's failure dialog, [UploadFailureHandler], tells why).
 */
fun uploadProjectsToCloud(
    activity: Activity,
    uid: String,
    projects: List<ProjectInfo.ProjectSummary>,
    logger: EventListener,
    licenseManager: LicenseManager,
    scenes: List<Scene>,
    exportInfos: List<ProjectExportInfo>,
    thumbnailMaker: SceneThumbnailMaker?,
    onComplete: (UploadResult?) -> Unit
) {
    val progress = ProgressDialog(activity).apply {
        setTitle(R.string.uploading)
        setProgressStyle(ProgressDialog.STYLE_SPINNER)
        setCancelable(false)
        show()
    }
    val packageFile = activity.cacheDir.resolve("share").resolve("${UUID.randomUUID()}.zip")
    packageFile.parentFile?.mkdirs()
    val exporter = MediaExporter()
    projects.forEach { exporter.addEntry(it.id, activity.projectFileByName(it.id)) }
    // The events name the project list as their source, as the project file share's do.
    val source = R.id.projectListRecyclerView
    async(action = ProjectUploader.ProjectPackageBuilder(activity, projects, scenes, thumbnailMaker ?: SceneThumbnailMaker()))
        .onFinished(ProjectUploader.UploadDialogHandler(Ref.BooleanRef(), progress, false, activity, exporter, Ref.ObjectRef(), Ref.BooleanRef(), logger, source, projects, onComplete, packageFile, licenseManager, uid, false, exportInfos))
}
