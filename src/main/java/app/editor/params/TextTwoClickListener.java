/*
 * Tap handler bound to one ProjectSettings; each tap passes that owner and the tapped view to
 * ProjectSettings.onSizeClick, keeping no other state.
 */
package app.editor.params;

import android.view.View;

/** The project's background: opens the background colours. */
public final class TextTwoClickListener implements View.OnClickListener {
    public final ProjectSettings owner;

    public TextTwoClickListener(ProjectSettings projectSettings) {
        this.owner = projectSettings;
    }

    @Override
    public final void onClick(View view) {
        ProjectSettings.onSizeClick(this.owner, view);
    }
}
