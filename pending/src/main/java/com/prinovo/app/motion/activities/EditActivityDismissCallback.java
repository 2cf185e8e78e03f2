/*
 * Dismiss listener holding a Kotlin no-argument function. On any dismissal, including a cancel, it
 * passes that function and the dialog to EditActivity.runOnDismiss, which decides whether and how
 * to invoke it.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class EditActivityDismissCallback implements DialogInterface.OnDismissListener {
    public final Function0 callback;

    public EditActivityDismissCallback(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        EditActivity.runOnDismiss(callback, dialogInterface);
    }
}
