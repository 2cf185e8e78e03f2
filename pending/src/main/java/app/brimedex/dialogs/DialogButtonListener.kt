/*
 * Click listener that passes each button press, with the clicked view, to handlePositiveClick
 * along with the dialog, its owner callback, a shared reference and the activity.
 */
package app.brimedex.dialogs

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dormevan.oracle.brimedex.handlePositiveClick
import kotlin.jvm.internal.Ref

class DialogButtonListener (val owner : InputDialogCallback, val ref : Ref.ObjectRef<*>, val dialog : androidx.appcompat.app.AlertDialog, val activity: FragmentActivity) : View.OnClickListener {
    override fun onClick(view : View) {
        handlePositiveClick(owner, ref, dialog, activity, view)
    }
}
