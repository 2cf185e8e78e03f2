/*
 * Sends each click to FillEditorFragment.m44onBindViewHolder$lambda3 with the fragment captured at
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class FillEditorClickListener implements View.OnClickListener {
    public final /* synthetic */ FillEditorFragment f$0;

    public /* synthetic */ FillEditorClickListener(FillEditorFragment fillEditorFragment) {
        this.f$0 = fillEditorFragment;
    }

    public final void onClick(View view) {
        FillEditorFragment.m44onBindViewHolder$lambda3(this.f$0, view);
    }
}
