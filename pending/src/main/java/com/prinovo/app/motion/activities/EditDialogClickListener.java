/*
 * Holds an AppCompat AlertDialog so that a view click reaches EditActivity.onDialogButtonClick
 * together with that dialog instance.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditDialogClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public EditDialogClickListener(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onDialogButtonClick(dialog, view);
    }
}
