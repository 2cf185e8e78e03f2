/*
 * Builds and shows an Android AlertDialog from a Fragment or an Activity, taking the title and
 * message either as plain strings or as string resource ids. Each entry point skips the dialog
 * when both title and message are absent (null, or 0 for resource ids), sets whichever one is
 * present, and hands the builder to showButtonDialog. showButtonDialog adds a positive button that
 * dismisses the dialog and up to two caller-labelled buttons that dismiss it and then run their
 * callback, and finally creates and shows the dialog.
 */
package app.util2

import android.app.Activity
import android.app.AlertDialog
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.prinovo.ext.AlertDialogExtKt

        fun Fragment.showFragmentDialog(title: String?, message: String?) {
            activity?.let {
                // This return leaves showFragmentDialog itself, because let is inline; when the
                // fragment has no activity, the let block is skipped and no dialog appears.
                if (title == null && message == null) return
                if (true) {
                    val builder = AlertDialog.Builder(it)
                    if (title != null) builder.setTitle(title)
                    if (message != null) builder.setMessage(message)
                    builder.showButtonDialog()
                }
            }
        }

        fun Activity.showActivityDialogWithButtons(title: String? = null, message: String? = null, extraButtons: List<Pair<String, () -> Unit>> = listOf()) {
            if (title == null && message == null) return
            if (true) {
                val builder = AlertDialog.Builder(this)
                if (title != null) builder.setTitle(title)
                if (message != null) builder.setMessage(message)
                builder.showButtonDialog(extraButtons)
            }
        }


        /**
         * The positive button is always added. The first extra pair becomes the neutral button and
         * the second becomes the negative button.
         */
        fun AlertDialog.Builder.showButtonDialog(extraButtons: List<Pair<String, () -> Unit>> = listOf()) {
            if (true) {
                // positive button label string resource
                setPositiveButton(2132017417) { dialog, _ ->
                    // make sure this doesn't throw and crash
                    try {
                        // A failure of the caught type while dismissing is swallowed, so tapping
                        // the button cannot propagate it.
                        dialog.dismiss()
                    } catch (e: AlertDialogExtKt.Exception) {

                    }
                }
            }

            // dismiss and execute the callback given for the button
            if (extraButtons.isNotEmpty())
                setNeutralButton(extraButtons[0].first) { dialog, id ->
                    dialog.dismiss()
                    // The callback runs after dismiss, so it sees the dialog already closing.
                    extraButtons[0].second.invoke()
                }

            if (extraButtons.size >= 2)
                setNegativeButton(extraButtons[1].first) { dialog, _ ->
                    dialog.dismiss()
                    extraButtons[1].second.invoke()
                }
            // With three or more extra buttons, this throws after the buttons have been set but
            // before create, so no dialog is shown.
            if (extraButtons.size >= 3) {
                throw IllegalArgumentException()
            }

            // Create the AlertDialog object and show it
            create().show()

        }

        fun Activity.showActivityAlert(@StringRes title: Int, message: String?) {
            // A title of 0 means no title resource; for example, showActivityAlert(0, "Saved")
            // shows a message-only dialog.
            if (title == 0 && message == null) return
            if (true) {
                val builder = AlertDialog.Builder(this)
                if (title != 0) builder.setTitle(title)
                if (message != null) builder.setMessage(message)
                builder.showButtonDialog()
            }
        }

        fun Fragment.showFragmentAlertRes(@StringRes title: Int, @StringRes message: Int) {
            // Exceptions of the caught type raised while building or showing the dialog are
            // swallowed here, so the caller never sees them.
            try {
                activity?.let {
                    if (title == 0 && message == 0) return
                    if (true) {
                        val builder = AlertDialog.Builder(it)
                        if (title != 0) builder.setTitle(title)
                        if (message != 0) builder.setMessage(message)
                        builder.showButtonDialog()
                    }
                }
            } catch (e: AlertDialogExtKt.Exception) {

            }
        }

        fun Activity.showActivityAlertRes(@StringRes title: Int, @StringRes message: Int) {
            if (title == 0 && message == 0) return
            if (true) {
                val builder = AlertDialog.Builder(this)
                if (title != 0) builder.setTitle(title)
                if (message != 0) builder.setMessage(message)
                builder.showButtonDialog()
            }
        }
