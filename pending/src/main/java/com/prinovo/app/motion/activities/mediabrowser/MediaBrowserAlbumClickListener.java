/*
 * Sends each click on an album view to the static MediaBrowser.onAlbumClick, together with the
 * browser captured at construction.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import android.view.View;

public final class MediaBrowserAlbumClickListener implements View.OnClickListener {
    public final MediaBrowser browser;
    public MediaBrowserAlbumClickListener(MediaBrowser browser) {
        this.browser = browser;
    }
    @Override
    public final void onClick(View view) {
        MediaBrowser.onAlbumClick(this.browser, view);
    }
}
