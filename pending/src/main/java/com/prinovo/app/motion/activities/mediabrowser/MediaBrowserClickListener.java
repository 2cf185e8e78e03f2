/*
 * Sends each click to the static MediaBrowser.onBrowserClick with the browser captured at
 * construction, so the handler knows which instance to act on.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import android.view.View;

public final class MediaBrowserClickListener implements View.OnClickListener {
    public final MediaBrowser browser;

    public MediaBrowserClickListener(MediaBrowser browser) {
        this.browser = browser;
    }

    @Override
    public final void onClick(View view) {
        MediaBrowser.onBrowserClick(this.browser, view);
    }
}
