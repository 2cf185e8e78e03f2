package app.editor.params;

import android.view.View;

/**
 * Routes the next-keyframe button to EasingCurveFragment.handleNextClick with the fragment captured at construction.
 */
public final class ListClickListener implements View.OnClickListener {
    public final EasingCurveFragment easingCurveFragment;

    public ListClickListener(EasingCurveFragment easingCurveFragment) {
        this.easingCurveFragment = easingCurveFragment;
    }

    @Override
    public final void onClick(View view) {
        EasingCurveFragment.handleNextClick(this.easingCurveFragment, view);
    }
}
