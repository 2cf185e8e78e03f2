/*
 * Sends each click to ProjectSettings.m8attemptSave$lambda20 with the captured settings object and
 * the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class ProjectSettingsSaveClickListener2 implements View.OnClickListener {
    public final /* synthetic */ ProjectSettings f$0;

    public /* synthetic */ ProjectSettingsSaveClickListener2(ProjectSettings projectSettings) {
        this.f$0 = projectSettings;
    }

    public final void onClick(View view) {
        ProjectSettings.m8attemptSave$lambda20(this.f$0, view);
    }
}
