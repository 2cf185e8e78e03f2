package com.prinovo.monetization.ui

import android.content.DialogInterface
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.prinovo.app.motion.activities.MyAccountActivity
import spans.TextStyle
import spans.applyTagSpans
import util.StringDecoder

fun MyAccountActivity.showSubscriptionInfoDialog(
    onSubscriptionLinkClicked: () -> Unit,
    onPlayStoreLinkClicked: () -> Unit,
    onDialogDismissed: () -> Unit = {}
) {

    val message = SpannedString.valueOf(getString(2132020154))
        ?.applyTagSpans(StringDecoder.decode(101, ""), TextStyle(makeLink = true, onClick = onSubscriptionLinkClicked))
        ?.applyTagSpans(StringDecoder.decode(2079, ""), TextStyle(makeLink = true, onClick = onPlayStoreLinkClicked))
        ?.applyTagSpans(StringDecoder.decode(5, "gikl"), TextStyle(makeBold = true))

    AlertDialog.Builder(this).run {
        setMessage(message)
        setPositiveButton(2132017417, OnClickForwarder(onDialogDismissed))
        setOnDismissListener(OnDismissForwarder(onDialogDismissed))
    }.show()?.run {
        // Make the spans in the message clickable
        findViewById<TextView>(android.R.id.message)?.run {
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}

/** The dialog's button and dismiss handlers under the names that its listener classes call. */
object SubscriptionInfoDialog {
    /** The positive button (OnClickForwarder): the dialog is done. */
    @JvmStatic
    fun onDialogButtonClicked(onDialogDismissed: () -> Unit, dialog: DialogInterface, which: Int) {
        onDialogDismissed()
    }

    /** The dismissal (OnDismissForwarder): the dialog is done. */
    @JvmStatic
    fun onConfirmClicked(onDialogDismissed: () -> Unit, dialog: DialogInterface) {
        onDialogDismissed()
    }
}
