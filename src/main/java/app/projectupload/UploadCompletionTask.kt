/*
 * Cancels four Firebase upload tasks together, so one callback can abort a whole group of uploads.
 */
package app.projectupload

import com.google.firebase.storage.UploadTask

internal class UploadCompletionTask(
    private val first: UploadTask,
    private val second: UploadTask,
    private val third: UploadTask,
    private val fourth: UploadTask
) : Function0<Unit> {
    /**
     * Each cancel call runs in the fixed order first through fourth.
     */
    override fun invoke() {
        first.cancel()
        second.cancel()
        third.cancel()
        fourth.cancel()
    }

}
