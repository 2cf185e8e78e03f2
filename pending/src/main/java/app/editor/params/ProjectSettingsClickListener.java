/*
 * Routes clicks to ProjectSettings.onShowClick with the ProjectSettings captured at construction
 * and the clicked view; the listener keeps no other state.
 */
package app.editor.params;

import android.view.View;

public final class ProjectSettingsClickListener implements View.OnClickListener {
    public final ProjectSettings owner;

    public ProjectSettingsClickListener(ProjectSettings projectSettings) {
        this.owner = projectSettings;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProjectSettings.onShowClick(this.owner, view);
    }
}
