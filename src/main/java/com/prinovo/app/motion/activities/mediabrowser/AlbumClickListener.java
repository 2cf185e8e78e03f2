/*
 * A click listener built with a CardComponents owner and a media.probe.MediaItem, which hands both
 * plus the clicked view to CardComponents.ViewHolder.onAlbumClick.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import android.view.View;
import media.probe.MediaItem;

public final class AlbumClickListener implements View.OnClickListener {
    public final CardComponents owner;
    public final MediaItem item;

    public AlbumClickListener(CardComponents owner, MediaItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CardComponents.ViewHolder.onAlbumClick(this.owner, this.item, view);
    }
}
