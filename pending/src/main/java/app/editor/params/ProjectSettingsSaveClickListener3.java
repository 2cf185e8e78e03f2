/*
 * Sends each click to ProjectSettings.m9attemptSave$lambda22 with the captured settings object and
 * the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class ProjectSettingsSaveClickListener3 implements View.OnClickListener {
    public final /* synthetic */ ProjectSettings f$0;

    public /* synthetic */ ProjectSettingsSaveClickListener3(ProjectSettings projectSettings) {
        this.f$0 = projectSettings;
    }

    public final void onClick(View view) {
        ProjectSettings.m9attemptSave$lambda22(this.f$0, view);
    }
}
