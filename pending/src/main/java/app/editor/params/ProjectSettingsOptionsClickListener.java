/*
 * Sends each click to ProjectSettings.m19setOptions$lambda0 with the settings object captured at
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class ProjectSettingsOptionsClickListener implements View.OnClickListener {
    public final /* synthetic */ ProjectSettings f$0;

    public /* synthetic */ ProjectSettingsOptionsClickListener(ProjectSettings projectSettings) {
        this.f$0 = projectSettings;
    }

    public final void onClick(View view) {
        ProjectSettings.m19setOptions$lambda0(this.f$0, view);
    }
}
