/*
 * Forwards each click to EasingCurveFragment.handleCueClick with the fragment and the CueButtons
 * object captured at construction, then the clicked view.
 */
package app.editor.params;

import android.view.View;

import app.editor.params.EasingCurveFragment.CueButtons;

public final class CueButtonsClickListener implements View.OnClickListener {
    public final EasingCurveFragment easingCurveFragment;
    /**
     * Stored as a reference, not a copy, so the handler sees the object's state at click time.
     */
    public final CueButtons cueButtons;

    public CueButtonsClickListener(EasingCurveFragment easingCurveFragment, CueButtons cueButtons) {
        this.easingCurveFragment = easingCurveFragment;
        this.cueButtons = cueButtons;
    }

    @Override
    public final void onClick(View view) {
        EasingCurveFragment.handleCueClick(this.easingCurveFragment, this.cueButtons, view);
    }
}
