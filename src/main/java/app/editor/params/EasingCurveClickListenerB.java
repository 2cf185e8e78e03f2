/*
 * Routes clicks to EasingCurveFragment.handleCustomAnimationClick with the fragment captured at
 * construction and the clicked view; the listener keeps no other state.
 */
package app.editor.params;

import android.view.View;

public final class EasingCurveClickListenerB implements View.OnClickListener {
    public final EasingCurveFragment owner;

    public EasingCurveClickListenerB(EasingCurveFragment easingCurveFragment) {
        this.owner = easingCurveFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EasingCurveFragment.handleCustomAnimationClick(this.owner, view);
    }
}
