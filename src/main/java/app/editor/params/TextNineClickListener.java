/*
 * Tap handler bound to one ProjectSettings; each tap passes that owner and the tapped view to
 * ProjectSettings.showRetimingPopup, as TextFourteenClickListener does.
 */
package app.editor.params;

import android.view.View;

/** A nested scene's re-timing: opens the re-timing methods. */
public final class TextNineClickListener implements View.OnClickListener {
    public final ProjectSettings owner;

    public TextNineClickListener(ProjectSettings projectSettings) {
        this.owner = projectSettings;
    }

    @Override
    public final void onClick(View view) {
        ProjectSettings.showRetimingPopup(this.owner, view);
    }
}
