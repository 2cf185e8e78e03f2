/*
 * Sends each click to ProjectSettings.m7attemptSave$lambda18 with the captured settings object and
 * the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class ProjectSettingsSaveClickListener implements View.OnClickListener {
    public final /* synthetic */ ProjectSettings f$0;

    public /* synthetic */ ProjectSettingsSaveClickListener(ProjectSettings projectSettings) {
        this.f$0 = projectSettings;
    }

    public final void onClick(View view) {
        ProjectSettings.m7attemptSave$lambda18(this.f$0, view);
    }
}
