/*
 * Passes each click to ToolbarOptionsFragment.onCloseClicked together with the fragment captured
 * at construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class OwnerClickListener
implements View.OnClickListener {
    public final ToolbarOptionsFragment fragment;

    public OwnerClickListener(ToolbarOptionsFragment toolbarOptionsFragment) {
        this.fragment = toolbarOptionsFragment;
    }

    @Override
    public final void onClick(View view) {
        ToolbarOptionsFragment.onCloseClicked(this.fragment, view);
    }
}
