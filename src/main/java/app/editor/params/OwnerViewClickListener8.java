/*
 * Forwards each click to ProjectSettings.onSettingsClick, passing the settings object captured at
 * construction and the view that was clicked.
 */
package app.editor.params;

import android.view.View;

public final class OwnerViewClickListener8 implements View.OnClickListener {

    public final ProjectSettings owner;

    public OwnerViewClickListener8(ProjectSettings projectSettings) {
        this.owner = projectSettings;
    }

    @Override
    public final void onClick(View view) {
        ProjectSettings.onSettingsClick(this.owner, view);
    }
}
