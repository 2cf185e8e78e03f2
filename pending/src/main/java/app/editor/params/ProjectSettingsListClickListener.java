/*
 * Captures a ProjectSettings, an ImageButtonDelegates object and a raw List, and on click passes
 * them, with the clicked view, to ProjectSettings.chooseScene. The list is held by reference, so
 * later changes to it are seen at click time.
 */
package app.editor.params;

import android.view.View;

import com.prinovo.app.motion.activities.main.ImageButtonDelegates;

import java.util.List;

public final class ProjectSettingsListClickListener implements View.OnClickListener {
    public final ProjectSettings owner;
    public final ImageButtonDelegates elements;
    public final List items;

    public ProjectSettingsListClickListener(ProjectSettings projectSettings, ImageButtonDelegates delegates, List list) {
        this.owner = projectSettings;
        this.elements = delegates;
        this.items = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProjectSettings.chooseScene(this.owner, this.elements, this.items, view);
    }
}
