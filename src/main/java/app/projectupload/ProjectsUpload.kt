package app.projectupload

import android.app.Activity
import android.app.ProgressDialog
import androidx.appcompat.app.AlertDialog
import app.bundle.ProjectExportInfo
import app.export2.AdEvent
import app.export2.EventListener
import app.export4.MediaExporter
import app.util2.UriStreamOpener
import app.util2.async
import app.util2.projectFileByName
import com.google.firebase.storage.FirebaseStorage
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import java.io.File
import java.util.UUID

/**
 * Shares [projects] as one package: while a progress dialog shows, the package is written to the
 * cache ([MediaExporter]) and uploaded to the storage under the user's id [uid] and a new package
 * id; [onComplete] then gets the package's address as its link, with its size. A failure closes
 * the dialog, is reported and told in a dialog, and [onComplete] gets null.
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
    val packageId = UUID.randomUUID().toString()
    val packageFile = activity.cacheDir.resolve("share").resolve("$packageId.zip")
    packageFile.parentFile?.mkdirs()
    val exporter = MediaExporter()
    projects.forEach { exporter.addEntry(it.id, activity.projectFileByName(it.id)) }

    fun fail(e: Exception) {
        progress.dismiss()
        packageFile.delete()
        logger.onEvent(AdEvent.UploadFailed(e.message ?: e.javaClass.simpleName))
        AlertDialog.Builder(activity)
            .setTitle(R.string.uploading)
            .setMessage(e.message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
        onComplete(null)
    }

    async {
        exporter.writeTo(packageFile, UriStreamOpener(activity))
        packageFile
    }.onFinished { file: File ->
        val packageRef = FirebaseStorage.getInstance().reference.child(uid).child(packageId)
        packageRef.putStream(file.inputStream())
            .addOnFailureListener { fail(it) }
            .addOnSuccessListener {
                packageRef.downloadUrl
                    .addOnFailureListener { fail(it) }
                    .addOnSuccessListener { url ->
                        progress.dismiss()
                        onComplete(UploadResult(url.toString(), false, false, file.length(), packageId, null))
                    }
            }
    }
}
