/*
 * Dismiss listener that holds a Kotlin no-argument function and, when the dialog is dismissed,
 * passes that function and the dialog to a static handler on EditActivity.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class EditActivityDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Function supplied at construction and passed on unchanged; the handler decides whether it is
     * invoked.
     */
    public final Function0 callback;

    public EditActivityDismissListener(Function0 callback) {
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        EditActivity.showTimelineTestModeDialog$lambda$128(this.callback, dialogInterface);
    }
}
