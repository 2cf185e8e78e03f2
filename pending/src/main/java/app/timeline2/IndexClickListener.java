/*
 * Click listener bound to one position; each click passes the adapter, that fixed index and the
 * clicked view to ShapeThumbnailAdapter.applyIndex.
 */
package app.timeline2;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final ShapeThumbnailAdapter adapter;
    public final int index;

    public IndexClickListener(ShapeThumbnailAdapter shapeThumbnailAdapter, int i) {
        this.adapter = shapeThumbnailAdapter;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        ShapeThumbnailAdapter.applyIndex(this.adapter, this.index, view);
    }
}
