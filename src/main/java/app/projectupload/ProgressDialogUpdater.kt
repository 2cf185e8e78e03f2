/*
 * Maps transferred and total byte counts onto a ProgressDialog's max and progress values, clamping
 * the edge cases.
 */
package app.projectupload

import android.app.ProgressDialog

internal class ProgressDialogUpdater(private val dialog: ProgressDialog) : (Number, Number) -> Unit {
    override fun invoke(xferredBytes: Number, totalBytes: Number) {
        setProgressValue(xferredBytes.toInt(), totalBytes.toInt())
    }

    fun setProgressValue(xferredBytes: Int, totalBytes: Int) {
        // Byte counts are cut to Int first, so 30 of 200 gives max 200, progress 30. A total of 0
        // gives 0/100, and 150 of 100 gives 100/100.
        if (totalBytes < 1 || xferredBytes < 1) {
            dialog.max = 100
            dialog.progress = 0
        } else if (xferredBytes >= totalBytes) {
            dialog.max = 100
            dialog.progress = 100
        } else {
            dialog.max = totalBytes
            dialog.progress = xferredBytes
        }
    }
}
