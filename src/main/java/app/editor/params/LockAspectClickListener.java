/*
 * Forwards each click to the static LiveShapeOptionsFragment.onLockAspectClick, passing the
 * fragment captured at construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class LockAspectClickListener implements View.OnClickListener {
    public final LiveShapeOptionsFragment liveShapeOptionsFragment;

    public LockAspectClickListener(LiveShapeOptionsFragment liveShapeOptionsFragment) {
        this.liveShapeOptionsFragment = liveShapeOptionsFragment;
    }

    @Override
    public final void onClick(View view) {
        LiveShapeOptionsFragment.onLockAspectClick(this.liveShapeOptionsFragment, view);
    }
}
