/*
 * Holds no state; each dialog button press goes straight to the static
 * SceneSettingsFragment.onDialogClick.
 */
package app.editor.params;

import android.content.DialogInterface;

public final class SceneDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SceneSettingsFragment.onDialogClick(dialog, which);
    }
}
