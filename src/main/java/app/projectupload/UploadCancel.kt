package app.projectupload

import android.app.ProgressDialog
import android.content.DialogInterface
import kotlin.jvm.internal.Ref

/**
 * The upload dialog's cancel button, as `UploadDialogHandler.onCancelButton` runs it: only once,
 * it marks the upload cancelled, closes the dialog and completes without a result.
 */
fun onCancelClick(
    cancelled: Ref.BooleanRef,
    dialog: ProgressDialog,
    callback: (UploadResult?) -> Unit,
    di: DialogInterface,
    which: Int,
) {
    if (!cancelled.element) {
        cancelled.element = true
        dialog.dismiss()
        callback(null)
    }
}
