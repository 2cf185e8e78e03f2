/*
 * Dialog listener that holds no state. Each click forwards the dialog and button index to
 * SaveToStorageDialogs.dismissOnNeutral.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class DismissOnNeutralListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SaveToStorageActivity.SaveToStorageDialogs.dismissOnNeutral(dialogInterface, i);
    }
}
