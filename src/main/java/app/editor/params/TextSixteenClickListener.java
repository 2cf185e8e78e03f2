/*
 * Tap handler bound to one ProjectSettings; each tap passes that owner and the tapped view to
 * ProjectSettings.showPresetMenu, keeping no other state.
 */
package app.editor.params;

import android.view.View;

/** The project's size: opens the size presets. */
public final class TextSixteenClickListener implements View.OnClickListener {
    public final ProjectSettings owner;

    public TextSixteenClickListener(ProjectSettings projectSettings) {
        this.owner = projectSettings;
    }

    @Override
    public final void onClick(View view) {
        ProjectSettings.showPresetMenu(this.owner, view);
    }
}
