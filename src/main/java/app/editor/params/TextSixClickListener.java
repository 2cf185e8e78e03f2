/*
 * Tap handler bound to one ProjectSettings; each tap passes that owner and the tapped view to
 * ProjectSettings.showBackgroundColorPopup, keeping no other state.
 */
package app.editor.params;

import android.view.View;

/** A nested scene's background: opens the background colours. */
public final class TextSixClickListener implements View.OnClickListener {
    public final ProjectSettings owner;

    public TextSixClickListener(ProjectSettings projectSettings) {
        this.owner = projectSettings;
    }

    @Override
    public final void onClick(View view) {
        ProjectSettings.showBackgroundColorPopup(this.owner, view);
    }
}
