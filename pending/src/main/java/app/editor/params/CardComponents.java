package app.editor.params;

import android.view.View;

/**
 * Routes card clicks to EasingCurveFragment.onCardClick with the fragment captured at
 * construction.
 */
public final class CardComponents implements View.OnClickListener {
    public final EasingCurveFragment easingCurveFragment;

    public CardComponents(EasingCurveFragment easingCurveFragment) {
        this.easingCurveFragment = easingCurveFragment;
    }

    @Override
    public final void onClick(View view) {
        EasingCurveFragment.onCardClick(this.easingCurveFragment, view);
    }
}
