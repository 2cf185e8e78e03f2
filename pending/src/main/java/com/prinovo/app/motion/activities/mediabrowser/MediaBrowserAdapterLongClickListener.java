/*
 * Turns a long press on a media view into a call to MediaViewHolder.onMediaLongClick, with the
 * adapter and item fixed at construction.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import android.view.View;

public final class MediaBrowserAdapterLongClickListener implements View.OnLongClickListener {
    public final MediaBrowserAdapter owner;
    public final InfoModel.MediaItem item;
    public MediaBrowserAdapterLongClickListener(MediaBrowserAdapter owner, InfoModel.MediaItem item) {
        this.owner = owner;
        this.item = item;
    }
    @Override
    public final boolean onLongClick(View view) {
        // The returned boolean tells Android whether the long press was consumed.
        return MediaBrowserAdapter.MediaViewHolder.onMediaLongClick(this.owner, this.item, view);
    }
}
