/*
 * Combines progress from several concurrent UploadTask instances into one total by keeping each
 * task's latest transferred count in a shared map.
 */
package app.projectupload

import com.google.firebase.storage.UploadTask

internal class UploadTotalProgressCallback(
        private val totals: MutableMap<UploadTask, Long>,
        private val task: UploadTask,
        private val onTotal: (Long, Long) -> Unit,
        private val totalBytes: Long
) : (UploadTask.TaskSnapshot) -> Unit {
    override fun invoke(snapshot: UploadTask.TaskSnapshot) {
        updateTotal(snapshot)
    }

    fun updateTotal(snapshot: UploadTask.TaskSnapshot) {
        // Overwriting suits the cumulative snapshot counts: if A reports 300 and B reports 200,
        // the total is 500.
        totals[task] = snapshot.bytesTransferred
        val uploaded = totals.values.sum()
        onTotal(uploaded, totalBytes)
    }
}
