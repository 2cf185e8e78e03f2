/*
 * Adapts a dialog button click into a call to onCancelClick, passing along the shared BooleanRef,
 * the progress dialog, the upload callback and the click arguments.
 */
package app.projectupload

import android.app.ProgressDialog
import android.content.DialogInterface
import kotlin.jvm.internal.Ref.BooleanRef

class DialogClickListener(
        val cancelledRef: BooleanRef,
        val dialog: ProgressDialog,
        val callback: (UploadResult?) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        onCancelClick(cancelledRef, dialog, callback, di, i);
    }
}
