/*
 * Sends each focus change to ProjectSettings.onPrimaryFieldFocusChange, with the captured settings
 * object, the view and its new focus state.
 */
package app.editor.params;

import android.view.View;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {

    public final ProjectSettings owner;

    public FocusChangeDispatcher(ProjectSettings projectSettings) {
        this.owner = projectSettings;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        ProjectSettings.onPrimaryFieldFocusChange(this.owner, view, z);
    }
}
