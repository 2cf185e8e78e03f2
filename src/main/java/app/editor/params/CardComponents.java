package app.editor.params;

import android.view.View;

/**
 * Routes the previous-keyframe button to EasingCurveFragment.handlePreviousClick with the fragment captured at
 * construction.
 */
public final class CardComponents implements View.OnClickListener {
    public final EasingCurveFragment easingCurveFragment;

    public CardComponents(EasingCurveFragment easingCurveFragment) {
        this.easingCurveFragment = easingCurveFragment;
    }

    @Override
    public final void onClick(View view) {
        EasingCurveFragment.handlePreviousClick(this.easingCurveFragment, view);
    }
}
