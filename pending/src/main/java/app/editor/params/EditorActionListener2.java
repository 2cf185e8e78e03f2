package app.editor.params;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Passes keyboard editor actions to ElementActionBarFragment.onEditorAction and returns its
 * result. Returning true tells the TextView the action was consumed, which stops its default
 * handling.
 */
public final class EditorActionListener2 implements TextView.OnEditorActionListener {

    public final ElementActionBarFragment owner;

    public EditorActionListener2(ElementActionBarFragment settingActionBarFragment) {
        this.owner = settingActionBarFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return ElementActionBarFragment.onEditorAction(this.owner, textView, i, keyEvent);
    }
}
