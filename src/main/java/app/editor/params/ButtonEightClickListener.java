/*
 * Passes a tap on the panel's close button, with the view tapped, to
 * ProjectSettings.onDismissClick for the panel it was built with.
 */
package app.editor.params;

import android.view.View;

/** The panel's close button closes it. */
public final class ButtonEightClickListener implements View.OnClickListener {
    public final ProjectSettings owner;

    public ButtonEightClickListener(ProjectSettings projectSettings) {
        this.owner = projectSettings;
    }

    @Override
    public final void onClick(View view) {
        // The handler is static, so the owning panel is passed in explicitly.
        ProjectSettings.onDismissClick(this.owner, view);
    }
}
