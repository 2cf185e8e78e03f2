/*
 * Sends clicks to FillEditorFragment.onFillTypeClick with the fragment and the FillTypeButton
 * captured at construction, so one listener instance serves one fill-type button.
 */
package app.editor.params;

import android.view.View;

public final class NodeClickListener
implements View.OnClickListener {
    public final FillEditorFragment fragment;
    public final FillEditorFragment.FillTypeButton button;

    public NodeClickListener(FillEditorFragment fillEditorFragment, FillEditorFragment.FillTypeButton fillTypeButton) {
        this.fragment = fillEditorFragment;
        this.button = fillTypeButton;
    }

    @Override
    public final void onClick(View view) {
        FillEditorFragment.onFillTypeClick(this.fragment, this.button, view);
    }
}
