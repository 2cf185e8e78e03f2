/*
 * Routes clicks to FillEditorFragment.onMediaFillClick with the fragment captured at construction
 * and the clicked view; no other state is kept.
 */
package app.editor.params;

import android.view.View;

public final class ControlClickListener implements View.OnClickListener {
    public final FillEditorFragment owner;

    public ControlClickListener(FillEditorFragment fillEditorFragment) {
        this.owner = fillEditorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FillEditorFragment.onMediaFillClick(this.owner, view);
    }
}
