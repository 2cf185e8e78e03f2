package app.editor.params;

import android.view.View;

/**
 * Routes clicks to EasingCurveFragment.onListClick with the fragment captured at construction.
 */
public final class ListClickListener implements View.OnClickListener {
    public final EasingCurveFragment easingCurveFragment;

    public ListClickListener(EasingCurveFragment easingCurveFragment) {
        this.easingCurveFragment = easingCurveFragment;
    }

    @Override
    public final void onClick(View view) {
        EasingCurveFragment.onListClick(this.easingCurveFragment, view);
    }
}
