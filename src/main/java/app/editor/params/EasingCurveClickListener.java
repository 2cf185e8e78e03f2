/*
 * Routes clicks to EasingCurveFragment.handleCustomEasingClick with the fragment captured at
 * construction and the clicked view; the listener keeps no other state.
 */
package app.editor.params;

import android.view.View;

public final class EasingCurveClickListener implements View.OnClickListener {
    public final EasingCurveFragment owner;

    public EasingCurveClickListener(EasingCurveFragment easingCurveFragment) {
        this.owner = easingCurveFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EasingCurveFragment.handleCustomEasingClick(this.owner, view);
    }
}
