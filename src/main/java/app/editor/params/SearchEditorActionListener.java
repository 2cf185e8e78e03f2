/*
 * Passes editor actions from a TextView to ProjectSettings.handleScaleKey and returns that result,
 * so the TextView knows whether the action was handled.
 */
package app.editor.params;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorActionListener
implements TextView.OnEditorActionListener {
    public final ProjectSettings fragment;

    public SearchEditorActionListener(ProjectSettings sceneSettingsFragment) {
        this.fragment = sceneSettingsFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return ProjectSettings.handleScaleKey(this.fragment, textView, actionId, keyEvent);
    }
}
