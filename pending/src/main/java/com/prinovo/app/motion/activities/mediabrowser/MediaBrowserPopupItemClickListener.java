/*
 * Forwards a selection in a ListPopupWindow's list to the static MediaBrowser.onPopupItemClick,
 * bound to one browser and one popup window.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

public final class MediaBrowserPopupItemClickListener implements AdapterView.OnItemClickListener {
    public final MediaBrowser browser;
    public final ListPopupWindow window;
    public MediaBrowserPopupItemClickListener(MediaBrowser browser, ListPopupWindow window) {
        this.browser = browser;
        this.window = window;
    }
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Adds the captured popup window to the callback's arguments, which pass through
        // unchanged, so the handler knows which popup raised the selection.
        com.prinovo.app.motion.activities.mediabrowser.MediaBrowser.onPopupItemClick(this.browser, this.window, adapterView, view, position, id);
    }
}
