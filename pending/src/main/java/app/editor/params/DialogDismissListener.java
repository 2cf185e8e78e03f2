/*
 * Stateless dialog button listener that forwards the dialog and the pressed-button code to
 * EditPanelController.onDialogDismiss, so one instance can serve any dialog.
 */
package app.editor.params;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        EditPanelController.onDialogDismiss(dialogInterface, which);
    }
}
