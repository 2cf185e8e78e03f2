package app.projectupload

import android.app.ProgressDialog

// Sets the dialog's max and progress from byte counts, dividing by 4095 once the total reaches 1 MiB.
internal class ProgressUpdater(private val total: Long, private val dialog: ProgressDialog) : Function2<Long, Long, Unit> {
    override fun invoke(current: Long, done: Long) {
        val scale = if (total < (1024 * 1024)) 1L else 4095L
        dialog.max = (total / scale).toInt()
        dialog.progress = (current / scale).toInt()
    }

}
