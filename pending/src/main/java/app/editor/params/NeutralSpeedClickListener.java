/*
 * Forwards each click to the static SpeedKeyframeFragment.onNeutralSpeedClicked, passing the
 * fragment captured at construction and the clicked view. That fragment reference stays fixed.
 */
package app.editor.params;

import android.view.View;

public final class NeutralSpeedClickListener implements View.OnClickListener {
    public final SpeedKeyframeFragment speedKeyframeFragment;

    public NeutralSpeedClickListener(SpeedKeyframeFragment speedKeyframeFragment) {
        this.speedKeyframeFragment = speedKeyframeFragment;
    }

    @Override
    public final void onClick(View view) {
        SpeedKeyframeFragment.onNeutralSpeedClicked(this.speedKeyframeFragment, view);
    }
}
