/*
 * Passes keyboard editor actions to ProjectSettings.onEditorAction and returns its result. That
 * result tells the TextView whether the action was consumed.
 */
package app.editor.params;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionForwarder implements TextView.OnEditorActionListener {

    public final ProjectSettings owner;

    public EditorActionForwarder(ProjectSettings projectSettings) {
        this.owner = projectSettings;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return ProjectSettings.onEditorAction(this.owner, textView, i, keyEvent);
    }
}
