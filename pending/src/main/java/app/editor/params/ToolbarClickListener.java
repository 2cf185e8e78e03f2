/*
 * Forwards each click to the static SpeedKeyframeFragment.onEndSpeedClicked, passing the fragment
 * captured at construction and the clicked view. Nothing else is captured.
 */
package app.editor.params;

import android.view.View;

public final class ToolbarClickListener implements View.OnClickListener {
    public final SpeedKeyframeFragment speedKeyframeFragment;

    public ToolbarClickListener(SpeedKeyframeFragment speedKeyframeFragment) {
        this.speedKeyframeFragment = speedKeyframeFragment;
    }

    @Override
    public final void onClick(View view) {
        SpeedKeyframeFragment.onEndSpeedClicked(this.speedKeyframeFragment, view);
    }
}
