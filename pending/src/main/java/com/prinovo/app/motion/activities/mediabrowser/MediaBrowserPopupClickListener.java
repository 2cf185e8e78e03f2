/*
 * Captures an adapter, a media item, its position and a MediaViewHolder at creation, and on click
 * passes all four plus the clicked view to MediaBrowserAdapter.MediaViewHolder.onClick.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import android.view.View;

public final class MediaBrowserPopupClickListener implements View.OnClickListener {
    public final MediaBrowserAdapter owner;
    public final InfoModel.MediaItem item;
    /**
     * Final, so the handler always receives the position from when this listener was created, even
     * if the list has changed since.
     */
    public final int position;
    public final MediaBrowserAdapter.MediaViewHolder popup;

    public MediaBrowserPopupClickListener(MediaBrowserAdapter owner, InfoModel.MediaItem item, int position, MediaBrowserAdapter.MediaViewHolder popup) {
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        MediaBrowserAdapter.MediaViewHolder.onClick(this.owner, this.item, this.position, this.popup, view);
    }
}
