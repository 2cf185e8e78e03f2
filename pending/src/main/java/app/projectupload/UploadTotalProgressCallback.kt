package app.projectupload

import com.google.firebase.storage.zNj

internal class UploadTotalProgressCallback(
        private val totals: MutableMap<zNj, Long>,
        private val task: zNj,
        private val onTotal: (Long, Long) -> Unit,
        private val totalBytes: Long
) : (zNj.lf) -> Unit {
    override fun invoke(snapshot: zNj.lf) {
        updateTotal(snapshot)
    }

    fun updateTotal(snapshot: zNj.lf) {
        totals[task] = snapshot.XF()
        val uploaded = totals.values.sum()
        onTotal(uploaded, totalBytes)
    }
}
