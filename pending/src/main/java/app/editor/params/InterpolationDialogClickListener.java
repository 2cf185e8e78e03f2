/*
 * Stateless listener that forwards the dialog and button index to
 * KeyframeEditor.m38onInterpolationMenu$lambda9.
 */
package app.editor.params;

import android.content.DialogInterface;

public final class InterpolationDialogClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ void onClick(DialogInterface dialogInterface, int i) {
        KeyframeEditor.m38onInterpolationMenu$lambda9(dialogInterface, i);
    }
}
