/*
 * Turns a dialog button press into a call to EditActivity.handleDialogClick, passing along the
 * stored reference, activity, title and message with the dialog and the button index.
 */
package com.prinovo.app.motion.activities

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class EditDialogClickListener2(
    val activityRef: Ref.ObjectRef<*>,
    val activity: EditActivity,
    val title: String,
    val message: String
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        EditActivity.handleDialogClick(activityRef, activity, title, message, di, i)
    }
}
