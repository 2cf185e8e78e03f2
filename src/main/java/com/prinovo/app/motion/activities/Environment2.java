/*
 * Dialog listener that holds no state. Each click forwards the dialog and button index to
 * DiagnosticDialogCoroutine.onDismissClick.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class Environment2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AboutActivity.DiagnosticDialog.DiagnosticDialogCoroutine.onDismissClick(dialogInterface, i);
    }
}
