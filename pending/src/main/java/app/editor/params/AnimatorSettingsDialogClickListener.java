/*
 * Forwards a dialog button click to the static
 * AnimatorSettingsFragment.m3defaultAlertDialog$lambda18, passing the fragment captured at
 * construction, the dialog and the clicked button index unchanged.
 */
package app.editor.params;

import android.content.DialogInterface;

public final class AnimatorSettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ AnimatorSettingsFragment f$0;

    public /* synthetic */ AnimatorSettingsDialogClickListener(AnimatorSettingsFragment animatorSettingsFragment) {
        this.f$0 = animatorSettingsFragment;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        AnimatorSettingsFragment.m3defaultAlertDialog$lambda18(this.f$0, dialogInterface, i);
    }
}
