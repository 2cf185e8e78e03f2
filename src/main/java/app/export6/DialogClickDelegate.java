/*
 * Forwards a dialog button click, with dialog and button index, to
 * ExportOptionsFragment.onDialogPositiveClick.
 */
package app.export6;

import android.content.DialogInterface;

public final class DialogClickDelegate implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ExportOptionsFragment.onDialogPositiveClick(dialog, which);
    }
}
