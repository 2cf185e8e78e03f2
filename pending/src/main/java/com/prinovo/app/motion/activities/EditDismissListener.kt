/*
 * Forwards a dialog dismissal to EditActivity.onEditDialogDismissed, together with the activity,
 * shared index holder and callback captured at construction.
 */
package com.prinovo.app.motion.activities

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class EditDismissListener(val activity: EditActivity, val indexRef: Ref.IntRef,val callback: () -> Unit) : DialogInterface.OnDismissListener  {
    override fun onDismiss(di: DialogInterface) {
        EditActivity.onEditDialogDismissed(activity, indexRef, callback, di)
    }
}
