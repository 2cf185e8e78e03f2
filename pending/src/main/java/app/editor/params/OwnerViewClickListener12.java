/*
 * Forwards each click to SpeedKeyframeFragment.onKeyframeClick, passing the fragment captured at
 * construction and the view that was clicked.
 */
package app.editor.params;

import android.view.View;

public final class OwnerViewClickListener12 implements View.OnClickListener {

    public final SpeedKeyframeFragment owner;

    public OwnerViewClickListener12(SpeedKeyframeFragment speedKeyframeFragment) {
        this.owner = speedKeyframeFragment;
    }

    @Override
    public final void onClick(View view) {
        SpeedKeyframeFragment.onKeyframeClick(this.owner, view);
    }
}
