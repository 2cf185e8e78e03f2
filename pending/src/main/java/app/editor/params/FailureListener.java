/*
 * Forwards each click to FillEditorFragment.onMediaClick, passing the fragment captured at
 * construction and then the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class FailureListener implements View.OnClickListener {
    public final FillEditorFragment fillEditorFragment;

    public FailureListener(FillEditorFragment fillEditorFragment) {
        this.fillEditorFragment = fillEditorFragment;
    }

    @Override
    public final void onClick(View view) {
        FillEditorFragment.onMediaClick(this.fillEditorFragment, view);
    }
}
