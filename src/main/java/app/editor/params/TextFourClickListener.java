/*
 * Tap handler bound to one ProjectSettings; each tap passes that owner and the tapped view to
 * ProjectSettings.showFrameRatePopup, keeping no other state.
 */
package app.editor.params;

import android.view.View;

/** The project's frame rate: opens the frame rates. */
public final class TextFourClickListener implements View.OnClickListener {
    public final ProjectSettings owner;

    public TextFourClickListener(ProjectSettings projectSettings) {
        this.owner = projectSettings;
    }

    @Override
    public final void onClick(View view) {
        ProjectSettings.showFrameRatePopup(this.owner, view);
    }
}
