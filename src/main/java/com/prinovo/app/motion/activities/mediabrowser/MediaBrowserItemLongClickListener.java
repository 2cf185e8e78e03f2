/*
 * Sends a long press on a card item to the static CardComponents.ViewHolder.onItemLongClick, with
 * the owner and MediaItem fixed at construction.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import android.view.View;
import media.probe.MediaItem;

public final class MediaBrowserItemLongClickListener implements View.OnLongClickListener {
    public final CardComponents owner;
    public final MediaItem item;
    public MediaBrowserItemLongClickListener(CardComponents owner, MediaItem item) {
        this.owner = owner;
        this.item = item;
    }
    @Override
    public final boolean onLongClick(View view) {
        // Returns the handler's boolean, which tells Android whether the long press was consumed.
        return CardComponents.ViewHolder.onItemLongClick(this.owner, this.item, view);
    }
}
