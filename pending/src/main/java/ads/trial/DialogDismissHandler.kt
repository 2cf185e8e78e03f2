/*
 * Serves as a (Boolean) -> Unit callback that first removes a view from its parent. When the flag
 * is true it dispatches Home. When it is false it shows an alert dialog, and closing that dialog
 * dispatches Home or Back depending on the dispatcher's current state.
 */
package ads.trial

import experience.CrisperAction
import android.content.DialogInterface
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import app.ads2.FixedTarget
import dialog.AlertDialogBuilder
import util.StringDecoder

class DialogDismissHandler(
    private val view: View,
    private val action: CrisperAction,
    private val activity: ComponentActivity
) : (Boolean) -> Unit {
    fun dismissView(dismissed: Boolean) {
        Log.d(StringDecoder.decode("", 3), StringDecoder.decode("", 5) + dismissed)
        (view.parent as ViewGroup).removeView(view)
        if (dismissed) {
            action.dispatch(FixedTarget.Home)
        } else {
            AlertDialogBuilder(activity)
                .setTitle(2132017220)
                .setMessage(2132017219)
                .setButton(StringDecoder.decode("", 323), null)
                .setDismissListener { dialog -> onDialogDismissed(action, dialog) }
                .show()
        }
    }

    override fun invoke(dismissed: Boolean) {
        dismissView(dismissed)
    }

    companion object {
        /**
         * Dispatches Home when the current state is FormatText or FormatPrefixText and Back for
         * every other state; the dialog argument is not read.
         */
        private fun onDialogDismissed(action: CrisperAction, dialog: DialogInterface) {
            if (action.currentState() is FormatText || action.currentState() is FormatPrefixText) {
                action.dispatch(FixedTarget.Home)
            } else {
                action.dispatch(FixedTarget.Back)
            }
        }
    }
}
