package com.dormevan.oracle.brimedex

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import app.brimedex.dialogs.InputDialogCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.prinovo.app.motion.R
import util.StringDecoder
import strings.CharDecoder

fun FragmentActivity.createEditAlert(
    title: String,
    message: String,
    hint: String = "",
    positiveButton: String,
    positiveButtonListener: InputDialogCallback? = null,
    negativeButton: String? = null,
    negativeButtonListener: DialogInterface.OnClickListener? = null,
    neutralButton: String? = null,
    neutralButtonListener: DialogInterface.OnClickListener? = null,
    cancelable: Boolean = true
): Dialog {
    lateinit var editText: TextInputEditText

    val builder = AlertDialog.Builder(this)
    builder.setCancelable(cancelable)

    builder.setMessage(message)
    builder.setTitle(title)

    val editTextPlaceholder = layoutInflater.inflate(R.layout.edit_text_dialog, null)
    editText = editTextPlaceholder.findViewById<View>(R.id.edit_text_dialog_input) as TextInputEditText
    editText.setHint(hint)
    builder.setView(editTextPlaceholder)

    editText.setFocusableInTouchMode(true)
    editText.requestFocus()

    // Real handling is attached to the button after the dialog is shown.
    builder.setPositiveButton(positiveButton) { _: DialogInterface?, _: Int -> }

    if (negativeButton != null && negativeButtonListener != null) {
        builder.setNegativeButton(negativeButton) { dialog: DialogInterface?, which: Int ->
            negativeButtonListener.onClick(dialog, which)
        }
    } else if (negativeButton != null) {
        builder.setNegativeButton(negativeButton) { dialog: DialogInterface?, which: Int ->
            fun dismissDialog() {
                dialog?.dismiss()
            }
            dismissDialog()
        }
    }
    if (neutralButton != null && neutralButtonListener != null) {
        builder.setNeutralButton(neutralButton) { dialog: DialogInterface?, which: Int ->
            neutralButtonListener.onClick(dialog, which)
        }
    } else if (neutralButton != null) {
        builder.setNeutralButton(neutralButton) { dialog: DialogInterface?, which: Int ->
            fun dismissDialog() {
                dialog?.dismiss()
            }
            dismissDialog()
        }
    }
    val editAlert = builder.create()
    editAlert.show()

    // Overrides the default click so the dialog stays open when a listener handles the text.
    val positiveButtonView = editAlert.getButton(AlertDialog.BUTTON_POSITIVE)
    positiveButtonView.setOnClickListener {
        if (positiveButtonListener != null) {
            hideKeyboard(this, editText)
            positiveButtonListener.onTextEntered(editAlert, AlertDialog.BUTTON_POSITIVE, editText.text.toString())
        } else {
            hideKeyboard(this, editText)
            editAlert.dismiss()
        }
    }

    val imm = applicationContext.getSystemService(StringDecoder.decode("", 48)) as InputMethodManager?
    // Focuses the input and shows the keyboard after a short delay.
    lifecycleScope.launch {
        delay(500)
        editText.setFocusableInTouchMode(true)
        editText.requestFocus()
        imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
    return editAlert
}

/**
 * Hides the soft keyboard from the window of the given view.
 */
private fun hideKeyboard(activity: FragmentActivity, view: View) {
    val imm = activity.getSystemService(CharDecoder.decode(194, "")) as InputMethodManager?
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}

/*
 * The edit alert's button handlers under the names that app.brimedex.dialogs' listener classes call;
 * each does what createEditAlert's own lambda for that button does.
 */

/** The positive button's dialog handler: the real handling is attached after the dialog shows. */
fun onIgnoreClick(dialog: DialogInterface?, which: Int) {}

/** The negative button without a listener: dismisses the dialog. */
fun onCancelClick(dialog: DialogInterface?, which: Int) {
    dialog?.dismiss()
}

/** The neutral button without a listener: dismisses the dialog. */
fun onCancelClickQuietly(dialog: DialogInterface?, which: Int) {
    dialog?.dismiss()
}

