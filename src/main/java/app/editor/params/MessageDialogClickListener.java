package app.editor.params;

import android.content.DialogInterface;

/** The project settings' message: its button closes it. */
public final class MessageDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
