/*
 * Forwards each click to PointActionsFragment.onRevertClick with the fragment captured at
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class RevertClickListener implements View.OnClickListener {
    public final PointActionsFragment owner;

    public RevertClickListener(PointActionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PointActionsFragment.onRevertClick(this.owner, view);
    }
}
