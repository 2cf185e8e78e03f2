/*
 * Tap handler bound to one ProjectSettings; each tap passes that owner and the tapped view to
 * ProjectSettings.showPrecomposePopup, keeping no other state.
 */
package app.editor.params;

import android.view.View;

/** An element's precompose mode: opens the modes. */
public final class TextEighteenClickListener implements View.OnClickListener {
    public final ProjectSettings owner;

    public TextEighteenClickListener(ProjectSettings projectSettings) {
        this.owner = projectSettings;
    }

    @Override
    public final void onClick(View view) {
        ProjectSettings.showPrecomposePopup(this.owner, view);
    }
}
