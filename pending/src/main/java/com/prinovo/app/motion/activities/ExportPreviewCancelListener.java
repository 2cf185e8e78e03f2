/*
 * Cancel listener for a dialog that captures an EventListener and an ExportIconSet. When the
 * dialog is cancelled, for example by back press, both are passed with the dialog to
 * ResolutionAlertDialogKt.onResolutionDialogDismissed.
 */
package com.prinovo.app.motion.activities;

import app.export2.EventListener;
import android.content.DialogInterface;

public final class ExportPreviewCancelListener implements DialogInterface.OnCancelListener {
    public final EventListener activity;
    public final ExportIconSet settings;

    public ExportPreviewCancelListener(EventListener eventListener, ExportIconSet exportIconSet) {
        this.activity = eventListener;
        this.settings = exportIconSet;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ResolutionAlertDialogKt.onResolutionDialogDismissed(activity, settings, dialogInterface);
    }
}
