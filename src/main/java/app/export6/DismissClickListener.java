/*
 * Forwards a dialog button click and its index to ExportWarningDialogs.onDismissClick.
 */
package app.export6;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ExportWarningDialogs.onDismissClick(dialog, which);
    }
}
