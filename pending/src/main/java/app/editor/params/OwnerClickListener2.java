/*
 * Forwards each click to PointActionsFragment.onGoBackClick with the fragment captured at
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class OwnerClickListener2
implements View.OnClickListener {
    public final PointActionsFragment fragment;

    public OwnerClickListener2(PointActionsFragment pointActionsFragment) {
        this.fragment = pointActionsFragment;
    }

    @Override
    public final void onClick(View view) {
        PointActionsFragment.onGoBackClick(this.fragment, view);
    }
}
