/*
 * Forwards each editor action of the project's height field to ProjectSettings.handleSizeKey,
 * together with the panel that owns the field.
 */
package app.editor.params;

import android.view.KeyEvent;
import android.widget.TextView;

/** The project's height field: done applies the typed size. */
public final class InputThreeEditorActionListener implements TextView.OnEditorActionListener {
    public final ProjectSettings owner;

    public InputThreeEditorActionListener(ProjectSettings projectSettings) {
        this.owner = projectSettings;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The handler's boolean is returned unchanged; by the listener contract, true means the
        // action was consumed.
        return ProjectSettings.handleSizeKey(this.owner, textView, actionId, keyEvent);
    }
}
