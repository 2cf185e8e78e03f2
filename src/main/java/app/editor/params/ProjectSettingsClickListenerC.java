/*
 * Routes clicks to ProjectSettings.onSizeClick with the ProjectSettings captured at construction
 * and the clicked view; the listener keeps no other state.
 */
package app.editor.params;

import android.view.View;

public final class ProjectSettingsClickListenerC implements View.OnClickListener {
    public final ProjectSettings owner;

    public ProjectSettingsClickListenerC(ProjectSettings projectSettings) {
        this.owner = projectSettings;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProjectSettings.onSizeClick(this.owner, view);
    }
}
