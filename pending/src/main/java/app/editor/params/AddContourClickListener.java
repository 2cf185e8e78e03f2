/*
 * Sends every click to PointActionsFragment.onAddContourClick with the fragment held since
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class AddContourClickListener implements View.OnClickListener {
    public final PointActionsFragment owner;

    public AddContourClickListener(PointActionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PointActionsFragment.onAddContourClick(this.owner, view);
    }
}
