/*
 * Stateless listener that forwards the dialog and button index to
 * SpeedKeyframeFragment.m4onCreateDialog$lambda11$lambda9.
 */
package app.editor.params;

import android.content.DialogInterface;

public final class SpeedKeyframeDialogClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ void onClick(DialogInterface dialogInterface, int i) {
        SpeedKeyframeFragment.m4onCreateDialog$lambda11$lambda9(dialogInterface, i);
    }
}
