/*
 * Forwards a dialog button press to PointEditor.onDialogOk for the editor captured at
 * construction, passing the dialog and the which button code.
 */
package app.editor.params;

import android.content.DialogInterface;

public final class DialogOkClickListener implements DialogInterface.OnClickListener {
    public final PointEditor owner;

    public DialogOkClickListener(PointEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PointEditor.onDialogOk(this.owner, dialog, which);
    }
}
