/*
 * Adapts a Kotlin no-argument function to Android's dismiss listener, so that each dismissal
 * passes the stored function and the dialog to RedeemTokensActivity.onDialogDismissed.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final Function0 callback;

    public DialogDismissListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        RedeemTokensActivity.onDialogDismissed(callback, dialog);
    }
}
