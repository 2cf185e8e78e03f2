/*
 * Mirrors Firebase upload progress into a ProgressDialog, adding a fixed byte offset to each
 * snapshot's transferred count before scaling.
 */
package app.projectupload

import android.app.ProgressDialog
import com.google.firebase.storage.UploadTask

internal class UploadProgressHandler(private val total: Long, private val dialog: ProgressDialog, private val offset: Int) : Function1<UploadTask.TaskSnapshot, Unit> {
    override fun invoke(snapshot: UploadTask.TaskSnapshot) {
        val scale = if (total < (1024 * 1024)) 1L else 4095L
        dialog.max = (total / scale).toInt()
        // With total 2097152, the scale is 4095 and max is 512. The offset is added before the
        // division.
        dialog.progress = ((snapshot.bytesTransferred + offset) / scale).toInt()
    }
}
