/*
 * Tap handler bound to one ProjectSettings; each tap passes that owner and the tapped view to
 * ProjectSettings.showPrecomposeMenu2, keeping no other state.
 */
package app.editor.params;

import android.view.View;

/** A nested scene's precompose mode: opens the modes. */
public final class TextElevenClickListener implements View.OnClickListener {
    public final ProjectSettings owner;

    public TextElevenClickListener(ProjectSettings projectSettings) {
        this.owner = projectSettings;
    }

    @Override
    public final void onClick(View view) {
        ProjectSettings.showPrecomposeMenu2(this.owner, view);
    }
}
