/*
 * Sends a click on a card item to the static CardComponents.ViewHolder.onItemClick, supplying the
 * owner and the MediaItem bound when this listener was created.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import android.view.View;
import media.probe.MediaItem;

public final class MediaBrowserItemClickListener2 implements View.OnClickListener {
    public final CardComponents owner;
    public final MediaItem item;
    public MediaBrowserItemClickListener2(CardComponents owner, MediaItem item) {
        this.owner = owner;
        this.item = item;
    }
    @Override
    public final void onClick(View view) {
        CardComponents.ViewHolder.onItemClick(this.owner, this.item, view);
    }
}
