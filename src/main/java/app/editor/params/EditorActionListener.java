/*
 * Forwards editor actions from a TextView to ProjectSettings.handleSizeKey and returns its result,
 * which tells the TextView whether the action was consumed.
 */
package app.editor.params;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener
implements TextView.OnEditorActionListener {
    public final ProjectSettings fragment;

    public EditorActionListener(ProjectSettings sceneSettingsFragment) {
        this.fragment = sceneSettingsFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return ProjectSettings.handleSizeKey(this.fragment, textView, actionId, keyEvent);
    }
}
