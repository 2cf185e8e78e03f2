/*
 * Routes each click to PointActionsFragment.onSmoothClick, passing the fragment stored at
 * construction and the view that was clicked.
 */
package app.editor.params;

import android.view.View;

public final class OwnerClickListener4
implements View.OnClickListener {
    public final PointActionsFragment fragment;

    public OwnerClickListener4(PointActionsFragment pointActionsFragment) {
        this.fragment = pointActionsFragment;
    }

    @Override
    public final void onClick(View view) {
        PointActionsFragment.onSmoothClick(this.fragment, view);
    }
}
