/*
 * Adapts a Kotlin no-argument function to a dialog click listener, handing the function, dialog
 * and pressed button to SubscriptionInfoDialog.onDialogButtonClicked.
 */
package com.prinovo.monetization.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class OnClickForwarder implements DialogInterface.OnClickListener {
    public final Function0 callback;

    public OnClickForwarder(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SubscriptionInfoDialog.onDialogButtonClicked(this.callback, dialog, which);
    }
}
