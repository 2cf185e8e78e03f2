/*
 * Routes clicks to SpeedKeyframeFragment.onStartSpeedClicked with the fragment captured at
 * construction and the clicked view; the listener keeps no other state.
 */
package app.editor.params;

import android.view.View;

public final class SpeedKeyframeClickListener implements View.OnClickListener {
    public final SpeedKeyframeFragment owner;

    public SpeedKeyframeClickListener(SpeedKeyframeFragment speedKeyframeFragment) {
        this.owner = speedKeyframeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SpeedKeyframeFragment.onStartSpeedClicked(this.owner, view);
    }
}
