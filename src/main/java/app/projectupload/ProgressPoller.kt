/*
 * Animates a ProgressDialog by re-posting itself on a View every 45 ms. Each tick raises the
 * shared progress counter by 2 until the shared done flag is set or the counter reaches 100. It
 * then dismisses the dialog and hands onResult either null or an UploadResult carrying the given
 * thumbnails.
 */
package app.projectupload

import android.app.ProgressDialog
import android.view.View
import kotlin.jvm.internal.Ref
import text.StringTable

class ProgressPoller internal constructor(
        private val view: View,
        private val done: Ref.BooleanRef,
        private val progress: Ref.IntRef,
        private val dialog: ProgressDialog,
        private val onResult: (UploadResult?) -> Unit,
        private val thumbnails: ThumbnailSet
) : Runnable {
    override fun run() {
        // Clearing any queued copy of this Runnable keeps only one tick pending at a time.
        view.removeCallbacks(this)
        // Starting from 0, the counter hits 100 after 50 ticks, roughly 2.25 seconds.
        if (!done.element && progress.element < 100) {
            progress.element += 2
            dialog.max = 100
            dialog.progress = progress.element
            view.postDelayed(this, 45L)
            return
        }
        dialog.dismiss()
        // A finished (cancelled) poll reports no result.
        onResult(if (done.element) null else UploadResult(StringTable.decode(138, ""), false, false, 0L, "", thumbnails))
    }
}
