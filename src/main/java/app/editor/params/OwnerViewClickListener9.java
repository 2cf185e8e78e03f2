/*
 * Forwards each click to EasingCurveFragment.handleBackClick, passing the fragment captured at
 * construction and the view that was clicked.
 */
package app.editor.params;

import android.view.View;

public final class OwnerViewClickListener9 implements View.OnClickListener {

    public final EasingCurveFragment owner;

    public OwnerViewClickListener9(EasingCurveFragment easingCurveFragment) {
        this.owner = easingCurveFragment;
    }

    @Override
    public final void onClick(View view) {
        EasingCurveFragment.handleBackClick(this.owner, view);
    }
}
