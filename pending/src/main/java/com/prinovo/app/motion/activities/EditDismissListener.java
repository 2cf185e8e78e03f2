/*
 * Dialog listener that holds no state. It forwards each click's dialog and button index to
 * EditActivity.onDismissDialogClick.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class EditDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditActivity.onDismissDialogClick(dialogInterface, i);
    }
}
