/*
 * Forwards each click to MediaBrowser.onNavClick, with the browser captured at construction as the
 * first argument and the view second.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import android.view.View;

public final class MediaBrowserNavClickListener implements View.OnClickListener {
    public final MediaBrowser browser;

    public MediaBrowserNavClickListener(MediaBrowser browser) {
        this.browser = browser;
    }

    @Override
    public final void onClick(View view) {
        MediaBrowser.onNavClick(this.browser, view);
    }
}
