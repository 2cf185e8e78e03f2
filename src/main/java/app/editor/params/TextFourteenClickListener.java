/*
 * Tap handler bound to one ProjectSettings; each tap passes that owner and the tapped view to
 * ProjectSettings.showRetimingPopup, the same call TextNineClickListener makes.
 */
package app.editor.params;

import android.view.View;

/** An element's re-timing: opens the re-timing methods. */
public final class TextFourteenClickListener implements View.OnClickListener {
    public final ProjectSettings owner;

    public TextFourteenClickListener(ProjectSettings projectSettings) {
        this.owner = projectSettings;
    }

    @Override
    public final void onClick(View view) {
        ProjectSettings.showRetimingPopup(this.owner, view);
    }
}
