/*
 * View click listener tied to one EditActivity and one AlertDialog. A click on the view passes
 * both, together with the view, to EditActivity.onDialogViewClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditDialogClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final EditActivity activity;

    public EditDialogClickListener(EditActivity editActivity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = editActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onDialogViewClick(this.activity, this.dialog, view);
    }
}
