/*
 * Forwards a click on a detail view to the static MediaAlbumAdapter.onDetailClick, supplying the
 * adapter and the media item bound when this listener was created.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import android.view.View;

public final class MediaBrowserDetailClickListener implements View.OnClickListener {
    public final MediaAlbumAdapter owner;
    public final InfoModel.MediaItem item;
    public MediaBrowserDetailClickListener(MediaAlbumAdapter owner, InfoModel.MediaItem item) {
        this.owner = owner;
        this.item = item;
    }
    @Override
    public final void onClick(View view) {
        MediaAlbumAdapter.onDetailClick(this.owner, this.item, view);
    }
}
