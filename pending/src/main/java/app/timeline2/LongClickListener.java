/*
 * Long-click listener for one media item that returns the result of
 * MediaViewHolder.onItemLongClick for the stored holder and item. That method decides whether the
 * long click is consumed.
 */
package app.timeline2;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
    public final MediaGridAdapter.MediaViewHolder viewHolder;
    public final InfoModel.MediaItem mediaItem;

    public LongClickListener(MediaGridAdapter.MediaViewHolder viewHolder, InfoModel.MediaItem mediaItem) {
        this.viewHolder = viewHolder;
        this.mediaItem = mediaItem;
    }

    @Override
    public final boolean onLongClick(View view) {
        return MediaGridAdapter.MediaViewHolder.onItemLongClick(this.viewHolder, this.mediaItem, view);
    }
}
