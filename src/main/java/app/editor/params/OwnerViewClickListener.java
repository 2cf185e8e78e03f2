/*
 * Forwards each click to EasingCurveFragment.handleReapplyClick, passing the fragment captured at
 * construction and the view that was clicked.
 */
package app.editor.params;

import android.view.View;

public final class OwnerViewClickListener implements View.OnClickListener {

    public final EasingCurveFragment owner;

    public OwnerViewClickListener(EasingCurveFragment easingCurveFragment) {
        this.owner = easingCurveFragment;
    }

    @Override
    public final void onClick(View view) {
        EasingCurveFragment.handleReapplyClick(this.owner, view);
    }
}
