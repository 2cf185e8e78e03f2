/*
 * Turns a dialog button click into a call to UploadDialogHandler.onCancelButton, passing along the
 * upload state captured when the listener was built.
 */
package app.projectupload

import app.export2.EventListener
import android.app.ProgressDialog
import android.content.DialogInterface

import com.prinovo.app.motion.project.ProjectInfo
import kotlin.jvm.internal.Ref
import app.projectupload.ProjectUploader.UploadDialogHandler

/**
 * The handled flag is a Ref.BooleanRef box, so any change to it is seen by whoever created the
 * listener.
 */
class ConfirmClickListener(
    @JvmField val handled: Ref.BooleanRef,
    @JvmField val onConfirm: () -> Unit,
    @JvmField val target: EventListener,
    @JvmField val selectedIndex: Int,
    @JvmField val items: List<ProjectInfo.ProjectSummary>,
    @JvmField val progressDialog: ProgressDialog,
    @JvmField val onSelected: (UploadResult?) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The captured values go first, then the clicked dialog and button index.
        UploadDialogHandler.onCancelButton(handled, onConfirm, target, selectedIndex, items, progressDialog, onSelected, dialog, which)
    }
}
