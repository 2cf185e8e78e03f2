/*
 * Click listener that captures one AppCompat AlertDialog at construction and hands that dialog,
 * with the clicked view, to the static EditActivity.onDialogViewClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class DialogViewClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogViewClickListener(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditActivity.onDialogViewClick(this.dialog, view);
    }
}
