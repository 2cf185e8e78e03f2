/*
 * Imports a downloaded project package on a background task and sends three failure types to their
 * own handlers. invoke forwards to onDownloadResult. That method hands an ImportPackageBlock to
 * AsyncTasks.runInBackground and then wraps the task's work three times with CatchingBlock. Each
 * wrapper encloses the previous one, so the MalformedSceneException layer, added last, is
 * outermost. A completion handler is attached only after all three wrappers are in place. The two
 * handlers defined here report through onProgress and call cleanupDownload to dismiss the progress
 * dialog and delete the file. They then show an AlertDialog whose title depends on isReplace.
 */
package app.projectupload

import android.app.Activity
import android.app.ProgressDialog
import android.os.AsyncTask
import cipher.TextCipher
import codec.TextCodec
import app.export4.ImportSummary
import app.export4.ProjectImporter
import app.util2.AsyncTasks
import app.util2.CatchingBlock
import com.prinovo.app.motion.activities.projectlist.DownloadAndImportIOException
import com.prinovo.app.motion.project.VideoResolutionTooHighException
import com.prinovo.app.motion.scene.serializer.MalformedSceneException
import java.io.File
import java.io.IOException

/**
 * Called when a packaged project has been downloaded. Imports the file on a
 * background task and routes [VideoResolutionTooHighException], [IOException]
 * and [MalformedSceneException] failures to their handlers.
 */
class DownloadImportCallback(
    private val activity: Activity,
    private val file: File,
    private val onProgress: (String) -> Unit,
    private val templateName: String,
    private val isReplace: Boolean,
    private val dialog: ProgressDialog,
    private val onImported: (ImportSummary) -> Unit
) : (com.google.firebase.storage.FileDownloadTask.TaskSnapshot) -> Unit {
    /**
     * The snapshot is only passed along, and onDownloadResult does not read it; a
     * DownloadAndImportIOException from that call is dropped here.
     */
    override fun invoke(result: com.google.firebase.storage.FileDownloadTask.TaskSnapshot) {
        try {
            onDownloadResult(result)
        } catch (ignore: DownloadAndImportIOException) { }
    }

    fun onDownloadResult(result: com.google.firebase.storage.FileDownloadTask.TaskSnapshot) {
        try {
            // Constructing the block does no import work; the file and templateName are only
            // stored for the importer call that runs when the task executes.
            val importBlock = ImportPackageBlock(activity, file, onProgress, templateName)
            val task = AsyncTasks.runInBackground(block = importBlock)

            // Each catcher wraps the task's current block; only allowed before the task starts.
            val resolutionHandler = ResolutionTooHighHandler(onProgress, activity, isReplace, dialog, file)
            // check throws IllegalStateException, with a lazily decoded message, if the task has
            // left PENDING, so a wrapper is never attached to a started task.
            check(task.status == AsyncTask.Status.PENDING) { TextCipher.decode("", 891) }
            // The current work becomes the inner block of the new CatchingBlock, which pairs
            // VideoResolutionTooHighException with resolutionHandler.
            task.work = CatchingBlock(task.work, VideoResolutionTooHighException::class, task, resolutionHandler)

            val ioHandler = ImportIOErrorHandler(onProgress, activity, isReplace, dialog, file)
            check(task.status == AsyncTask.Status.PENDING) { TextCipher.decode("", -81) }
            // Same pattern for IOException; this layer wraps the resolution layer, not the bare
            // import block.
            task.work = CatchingBlock(task.work, IOException::class, task, ioHandler)

            val malformedHandler = DeepLinkHandler.ImportErrorDialogHandler(onProgress, activity, isReplace, dialog, file)
            check(task.status == AsyncTask.Status.PENDING) { TextCipher.decode("", 6) }
            // Outermost layer, pairing MalformedSceneException with a handler from
            // DeepLinkHandler.
            task.work = CatchingBlock(task.work, MalformedSceneException::class, task, malformedHandler)

            // Registered after the three wrappers; this handler receives onImported, the consumer
            // of the ImportSummary that the block returns.
            task.onComplete(DeepLinkHandler.PackageImportHandler(isReplace, activity, dialog, file, onImported))
        } catch (ignore: DownloadAndImportIOException) { }
    }

    companion object {
        /** Dismisses the progress dialog (if the activity is still alive) and deletes the downloaded file. */
        @JvmStatic
        fun cleanupDownload(activity: Activity, progressDialog: ProgressDialog, file: File) {
            // A DownloadAndImportIOException during cleanup is dropped, so both handlers below
            // still go on to build their dialog.
            try { dismissAndDeleteFile(activity, progressDialog, file) } catch (ignore: DownloadAndImportIOException) { }
        }

        private fun dismissAndDeleteFile(activity: Activity, progressDialog: ProgressDialog, file: File) {
            // Dismissing a dialog whose activity is destroyed can throw, so dismissal is skipped
            // then; the file is deleted in either case, and the Boolean result of delete is
            // ignored.
            if (!activity.isDestroyed) {
                progressDialog.dismiss()
            }
            file.delete()
        }
    }
}

/** Background block that imports the downloaded package file. */
internal class ImportPackageBlock(
    private val activity: Activity,
    private val file: File,
    private val onProgress: (String) -> Unit,
    private val templateName: String
) : () -> ImportSummary {
    override fun invoke(): ImportSummary {
        var summary: ImportSummary? = null
        try {
            // Runs on the background thread; onProgress is passed to the importer along with the
            // activity, file and templateName.
            summary = ProjectImporter.importPackagedProject(activity, file, onProgress, templateName)
        } catch (ignore: DownloadAndImportIOException) { }
        return summary!!
    }
}

/** Reports a too-high video resolution, cleans up and shows an error dialog. */
internal class ResolutionTooHighHandler(
    private val onProgress: (String) -> Unit,
    private val activity: Activity,
    private val isReplace: Boolean,
    private val dialog: ProgressDialog,
    private val file: File
) : (VideoResolutionTooHighException) -> Unit {
    override fun invoke(e: VideoResolutionTooHighException) {
        try {
            handle(e)
        } catch (ignore: DownloadAndImportIOException) { }
    }

    fun handle(e: VideoResolutionTooHighException) {
        // Falls back to a decoded text when the exception carries no message.
        onProgress(e.message ?: TextCipher.decode("", -110))
        // Cleanup runs before the alert is built, so the progress dialog is dismissed and the file
        // deleted before the error appears.
        DownloadImportCallback.cleanupDownload(activity, dialog, file)
        // The title resource depends on isReplace; the message resource is formatted with the
        // exception's width, height and maxRes, in that order.
        androidx.appcompat.app.AlertDialog.Builder(activity)
            .setTitle(if (isReplace) 2132019845 else 2132019436)
            .setMessage(activity.getString(2132019763, e.width, e.height, e.maxRes))
            .setPositiveButton(2132017417) { di, _ ->
                try {
                    // Closes only this alert; the progress dialog was already handled by cleanup.
                    di.dismiss()
                } catch (ignore: DownloadAndImportIOException) { }
            }
            .create()
            .show()
    }
}

/** Reports an I/O failure during import, cleans up and shows an error dialog. */
internal class ImportIOErrorHandler(
    private val onProgress: (String) -> Unit,
    private val activity: Activity,
    private val isReplace: Boolean,
    private val dialog: ProgressDialog,
    private val file: File
) : (IOException) -> Unit {
    override fun invoke(e: IOException) {
        try {
            handle(e)
        } catch (ignore: DownloadAndImportIOException) { }
    }

    fun handle(e: IOException) {
        // Same fallback as the resolution handler, but with a different decoder.
        onProgress(e.message ?: TextCodec.decode(49, ""))
        DownloadImportCallback.cleanupDownload(activity, dialog, file)
        // In replace mode a fixed string resource is shown; otherwise a decoded prefix is joined
        // with the exception message.
        val message = if (isReplace) {
            activity.getString(2132019844)
        } else {
            TextCodec.decode(6, "Tbizee6-") + e.message
        }
        // Uses the same title choice and button resource as ResolutionTooHighHandler.
        androidx.appcompat.app.AlertDialog.Builder(activity)
            .setTitle(if (isReplace) 2132019845 else 2132019436)
            .setMessage(message)
            .setPositiveButton(2132017417) { di, _ ->
                try {
                    di.dismiss()
                } catch (ignore: DownloadAndImportIOException) { }
            }
            .create()
            .show()
    }
}
