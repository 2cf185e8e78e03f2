package com.prinovo.monetization.ui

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
        setPositiveButton(2132017417) { _, _ ->
            onDialogDismissed()
        }
        setOnDismissListener { onDialogDismissed() }
    }.show()?.run {
        // Make the spans in the message clickable
        findViewById<TextView>(android.R.id.message)?.run {
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
