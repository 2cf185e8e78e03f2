/*
 * Sends each click to the static MediaBrowser.onDeleteClick, pairing the clicked view with the
 * browser instance this listener was created for.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import android.view.View;

public final class MediaBrowserDeleteClickListener implements View.OnClickListener {
    public final MediaBrowser browser;

    public MediaBrowserDeleteClickListener(MediaBrowser browser) {
        this.browser = browser;
    }

    @Override
    public final void onClick(View view) {
        MediaBrowser.onDeleteClick(this.browser, view);
    }
}
