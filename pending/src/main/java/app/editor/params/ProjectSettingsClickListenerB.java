/*
 * Routes clicks to ProjectSettings.onViewClick with the ProjectSettings captured at construction
 * and the clicked view; the listener keeps no other state.
 */
package app.editor.params;

import android.view.View;

public final class ProjectSettingsClickListenerB implements View.OnClickListener {
    public final ProjectSettings owner;

    public ProjectSettingsClickListenerB(ProjectSettings projectSettings) {
        this.owner = projectSettings;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProjectSettings.onViewClick(this.owner, view);
    }
}
