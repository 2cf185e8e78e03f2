/*
 * Dialog button listener that stores a flag, a message and a Kotlin Function0 callback. On each
 * click it passes them, with the dialog and the index of the pressed button, to
 * DemoModeDialogs.applyDemoModeChange.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final boolean confirmed;
    public final String message;
    public final Function0 callback;

    public ConfirmDialogClickListener(boolean confirmed, String message, Function0 callback) {
        this.confirmed = confirmed;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DemoModeDialogs.applyDemoModeChange(this.confirmed, this.message, this.callback, dialog, which);
    }
}
