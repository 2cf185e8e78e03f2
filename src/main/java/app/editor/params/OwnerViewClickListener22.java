/*
 * Forwards each click to LiveShapeOptionsFragment.onShapeOptionClick, passing the fragment
 * captured at construction and the view that was clicked.
 */
package app.editor.params;

import android.view.View;

public final class OwnerViewClickListener22 implements View.OnClickListener {

    public final LiveShapeOptionsFragment owner;

    public OwnerViewClickListener22(LiveShapeOptionsFragment liveShapeOptionsFragment) {
        this.owner = liveShapeOptionsFragment;
    }

    @Override
    public final void onClick(View view) {
        LiveShapeOptionsFragment.onShapeOptionClick(this.owner, view);
    }
}
