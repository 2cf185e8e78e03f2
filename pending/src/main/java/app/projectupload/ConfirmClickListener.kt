package app.projectupload

import app.export2.EventListener
import android.app.ProgressDialog
import android.content.DialogInterface

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class ConfirmClickListener(
    @JvmField val handled: Ref.BooleanRef,
    @JvmField val onConfirm: Function0<*>,
    @JvmField val target: EventListener,
    @JvmField val selectedIndex: Int,
    @JvmField val items: List<*>,
    @JvmField val progressDialog: ProgressDialog,
    @JvmField val onSelected: Function1<*, *>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        UploadDialogHandler.onCancelButton(handled, onConfirm, target, selectedIndex, items, progressDialog, onSelected, dialog, which)
    }
}
