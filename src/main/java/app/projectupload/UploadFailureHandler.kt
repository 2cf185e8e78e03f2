/*
 * Handles a failed project upload by closing the progress dialog and showing an alert with the
 * error message. It then deletes the local file, logs a Firebase Analytics event with the byte
 * size, the project count and the message, and reports a Failed2 event to the listener. The
 * alert's positive button later calls onDone with null and closes the alert. That is the only path
 * by which this handler reports back to onDone.
 */
package app.projectupload

import app.export2.EventListener
import app.export2.AdEvent
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.prinovo.app.motion.R
import com.prinovo.app.motion.project.ProjectInfo
import com.google.firebase.analytics.FirebaseAnalytics
import util.StringDecoder
import java.io.File

internal class UploadFailureHandler(
        private val dialog: ProgressDialog,
        private val activity: android.app.Activity,
        private val file: File,
        private val listener: EventListener,
        private val exportFormat: Int,
        private val projects: List<ProjectInfo.ProjectSummary>,
        private val onDone: (UploadResult?) -> Unit,
        private val sizeBytes: Long
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        onFail(e)
    }

    fun onFail(e: Throwable) {
        dialog.dismiss()
        // The message is a decoded prefix followed by the throwable's message.
        val ad = AlertDialog.Builder(activity).setTitle(R.string.unable_to_prepare_project).setMessage(buildString {
            append(StringDecoder.decode("", 5))
            append(e.message)
        }).setPositiveButton(2132017417) { d, which -> onDismissClick(onDone, d, which) }.create()
        ad.show()
        // The file is deleted after the alert is shown, and the result of delete is not checked.
        file.delete()
        val fb = FirebaseAnalytics.getInstance(activity)
        val params = Bundle().apply {
            putLong(StringDecoder.decode("", 3), sizeBytes)
            putInt(StringDecoder.decode("", 4), projects.size)
            putString(StringDecoder.decode("", 4), e.message)
        }
        fb.logEvent(StringDecoder.decode("", 957), params)

        // The throwable is wrapped in a new Exception, and the project ids keep the order of the
        // projects list.
        listener.onEvent(AdEvent.Failed2(exportFormat, projects.map { it.id }, Exception(e)))
    }

    companion object {
        private fun dismissAndCallback(dialog: DialogInterface, onDone: (UploadResult?) -> Unit) {
            // The caller gets null before the dialog is dismissed.
            onDone(null)
            dialog.dismiss()
        }

        @JvmStatic
        fun onDismissClick(onDone: (UploadResult?) -> Unit, dialog: DialogInterface, which: Int) {
            dismissAndCallback(dialog, onDone)
        }

    }
}
