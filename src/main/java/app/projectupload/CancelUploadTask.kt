/*
 * Wraps one Firebase upload task so that invoking it cancels that upload.
 */
package app.projectupload

import com.google.firebase.storage.UploadTask

internal class CancelUploadTask(private val task: UploadTask) : Function0<Unit> {
    override fun invoke() {
        task.cancel()
    }

}
