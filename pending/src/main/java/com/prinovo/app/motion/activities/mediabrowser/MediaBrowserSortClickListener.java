/*
 * Sends each click on the sort view to the static MediaBrowser.onSortClick, together with the
 * browser captured at construction.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import android.view.View;

public final class MediaBrowserSortClickListener implements View.OnClickListener {
    public final MediaBrowser browser;
    public MediaBrowserSortClickListener(MediaBrowser browser) {
        this.browser = browser;
    }
    @Override
    public final void onClick(View view) {
        MediaBrowser.onSortClick(this.browser, view);
    }
}
