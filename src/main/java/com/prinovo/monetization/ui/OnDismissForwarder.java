/*
 * Adapts a Kotlin no-argument function to a dialog dismiss listener; each dismissal passes the
 * function and dialog to SubscriptionInfoDialog.onConfirmClicked.
 */
package com.prinovo.monetization.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class OnDismissForwarder implements DialogInterface.OnDismissListener {
    public final Function0 callback;

    public OnDismissForwarder(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        SubscriptionInfoDialog.onConfirmClicked(this.callback, dialog);
    }
}
