/*
 * A progress callback: once the total exceeds the threshold, it sets the shared cancelled flag, so
 * later calls do nothing, and updates the dialog, passing whether the loaded amount also exceeds
 * the threshold.
 */
package app.projectupload

import android.app.Activity
import android.app.ProgressDialog
import kotlin.jvm.internal.Ref

internal class FreeDownloadLimitWatcher(private val threshold: Long, private val cancelled: Ref.BooleanRef, private val label: Ref.ObjectRef<String?>, private val activity: Activity, private val dialog: ProgressDialog) : (Long, Long) -> Unit {
    override fun invoke(total: Long, loaded: Long) {
        if (total > threshold && !cancelled.element) {
            cancelled.element = true
            updateDialogMessageSafely(label, activity, dialog, loaded > threshold)
        }
    }
}
