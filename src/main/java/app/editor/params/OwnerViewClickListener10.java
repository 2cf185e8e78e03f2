/*
 * Handles a click on one easing option. It forwards the fragment, the option's holder and the
 * clicked view to EasingCurveFragment.handleEasingOptionClick.
 */
package app.editor.params;

import android.view.View;

public final class OwnerViewClickListener10 implements View.OnClickListener {

    public final EasingCurveFragment owner;

    /**
     * Holder of the row this listener was attached to, fixed at construction.
     */
    public final EasingCurveFragment.EasingOptionHolder holder;

    public OwnerViewClickListener10(EasingCurveFragment easingCurveFragment, EasingCurveFragment.EasingOptionHolder easingOptionHolder) {
        this.owner = easingCurveFragment;
        this.holder = easingOptionHolder;
    }

    @Override
    public final void onClick(View view) {
        EasingCurveFragment.handleEasingOptionClick(this.owner, this.holder, view);
    }
}
