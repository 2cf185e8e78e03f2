/*
 * Forwards each click to LiveShapeOptionsFragment.onCloseClick with the fragment captured at
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class ModelClickListener
implements View.OnClickListener {
    public final LiveShapeOptionsFragment fragment;

    public ModelClickListener(LiveShapeOptionsFragment liveShapeOptionsFragment) {
        this.fragment = liveShapeOptionsFragment;
    }

    @Override
    public final void onClick(View view) {
        LiveShapeOptionsFragment.onCloseClick(this.fragment, view);
    }
}
