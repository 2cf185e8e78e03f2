package app.editor.params;

import android.view.View;

/** A tap beside the fields ends the typing in them. */
public final class ViewElevenClickListener implements View.OnClickListener {
    public final ProjectSettings owner;

    public ViewElevenClickListener(ProjectSettings projectSettings) {
        this.owner = projectSettings;
    }

    @Override
    public final void onClick(View view) {
        ProjectSettings.dismissInputFocus(this.owner, view);
    }
}
