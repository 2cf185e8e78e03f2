/*
 * Sends each editor action from a text field to SceneSettingsFragment.handleFrameRateKey for the
 * captured fragment. It returns that boolean, which marks the action as consumed or not.
 */
package app.editor.params;

import android.view.KeyEvent;
import android.widget.TextView;

public final class FrameRateEditorActionListener implements TextView.OnEditorActionListener {
    public final SceneSettingsFragment owner;

    public FrameRateEditorActionListener(SceneSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return SceneSettingsFragment.handleFrameRateKey(this.owner, view, actionId, event);
    }
}
