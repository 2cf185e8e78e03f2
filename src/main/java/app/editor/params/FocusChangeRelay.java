/*
 * Sends each focus change to ProjectSettings.onSecondaryFieldFocusChange, with the captured
 * settings object, the view and its new focus state.
 */
package app.editor.params;

import android.view.View;

public final class FocusChangeRelay implements View.OnFocusChangeListener {

    public final ProjectSettings owner;

    public FocusChangeRelay(ProjectSettings projectSettings) {
        this.owner = projectSettings;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        ProjectSettings.onSecondaryFieldFocusChange(this.owner, view, z);
    }
}
