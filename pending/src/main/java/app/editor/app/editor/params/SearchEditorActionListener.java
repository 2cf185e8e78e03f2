package app.editor.params;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorActionListener
implements TextView.OnEditorActionListener {
    public final SceneSettingsFragment fragment;

    public SearchEditorActionListener(SceneSettingsFragment sceneSettingsFragment) {
        this.fragment = sceneSettingsFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return SceneSettingsFragment.handleScaleKey(this.fragment, textView, actionId, keyEvent);
    }
}
