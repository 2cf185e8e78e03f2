/*
 * Long-press listener holding a media.probe.MediaItem, the item's view and a Function0 action. It
 * forwards them, with the pressed view, to DemoModeDialogs.onItemLongClick and returns that
 * result, which tells Android whether the long press was consumed.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import android.view.View;
import media.probe.MediaItem;

import kotlin.jvm.functions.Function0;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MediaItem owner;
    public final View itemView;
    public final Function0 action;

    public ItemLongClickListener(MediaItem owner, View itemView, Function0 action) {
        this.owner = owner;
        this.itemView = itemView;
        this.action = action;
    }

    @Override
    public final boolean onLongClick(View view) {
        return DemoModeDialogs.onItemLongClick(this.owner, this.itemView, this.action, view);
    }
}
