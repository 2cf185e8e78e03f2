/*
 * Dialog listener that holds no state. Each click forwards the dialog and button index to
 * DiagnosticDialogCoroutine.onNoOpClick.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class BaseFragment3 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AboutActivity.DiagnosticDialog.DiagnosticDialogCoroutine.onNoOpClick(dialogInterface, i);
    }
}
