/*
 * Sends each click on the menu view to the static MediaBrowser.onMenuClick, together with the
 * browser captured at construction.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import android.view.View;

public final class MediaBrowserMenuClickListener implements View.OnClickListener {
    public final MediaBrowser browser;
    public MediaBrowserMenuClickListener(MediaBrowser browser) {
        this.browser = browser;
    }
    @Override
    public final void onClick(View view) {
        MediaBrowser.onMenuClick(this.browser, view);
    }
}
