/*
 * Dialog button listener with no state that passes the dialog and the pressed button index to a
 * static handler on AboutActivity.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class AboutClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        AboutActivity.showAppRestartEditorDialog$lambda$3(dialogInterface, which);
    }
}
