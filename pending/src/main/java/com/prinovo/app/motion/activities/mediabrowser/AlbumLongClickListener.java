/*
 * A plain click listener that holds a CardComponents owner and an InfoModel.MediaItem, then passes
 * both with the clicked view to CardComponents.ViewHolder.onAlbumButtonClick.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import android.view.View;

public final class AlbumLongClickListener implements View.OnClickListener {
    public final CardComponents owner;
    public final InfoModel.MediaItem item;

    public AlbumLongClickListener(CardComponents owner, InfoModel.MediaItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CardComponents.ViewHolder.onAlbumButtonClick(this.owner, this.item, view);
    }
}
