/*
 * Forwards each click to FillEditorFragment.onGradientClick with the fragment captured at
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class NodeOwnerClickListener
implements View.OnClickListener {
    public final FillEditorFragment fragment;

    public NodeOwnerClickListener(FillEditorFragment fillEditorFragment) {
        this.fragment = fillEditorFragment;
    }

    @Override
    public final void onClick(View view) {
        FillEditorFragment.onGradientClick(this.fragment, view);
    }
}
