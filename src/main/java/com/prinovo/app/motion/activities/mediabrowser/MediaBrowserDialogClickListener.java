/*
 * Holds no state and passes each dialog button click, with the dialog and button index, to
 * DemoModeDialogs.onDialogClick.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import android.content.DialogInterface;

public final class MediaBrowserDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DemoModeDialogs.onDialogClick(dialog, which);
    }
}
