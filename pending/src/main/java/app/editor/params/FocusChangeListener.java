package app.editor.params;

import android.view.View;

/**
 * Passes each focus gain or loss to ElementActionBarFragment.onFieldFocusChange, together with the
 * captured fragment, the view and the new focus state.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final ElementActionBarFragment owner;

    public FocusChangeListener(ElementActionBarFragment settingActionBarFragment) {
        this.owner = settingActionBarFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        ElementActionBarFragment.onFieldFocusChange(this.owner, view, z);
    }
}
