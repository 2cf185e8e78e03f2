/*
 * Click listener for one media item; each click hands the adapter, the item captured at
 * construction and the clicked view to MediaViewHolder.onItemClick.
 */
package app.timeline2;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final MediaGridAdapter adapter;
    public final InfoModel.MediaItem mediaItem;

    public ItemClickListener(MediaGridAdapter mediaGridAdapter, InfoModel.MediaItem mediaItem) {
        this.adapter = mediaGridAdapter;
        this.mediaItem = mediaItem;
    }

    @Override
    public final void onClick(View view) {
        MediaGridAdapter.MediaViewHolder.onItemClick(this.adapter, this.mediaItem, view);
    }
}
