/*
 * Routes a click on the launch view to the static MediaBrowser.onLaunchClick, handing over the
 * browser stored at construction along with the clicked view.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import android.view.View;

public final class MediaBrowserLaunchClickListener implements View.OnClickListener {
    public final MediaBrowser browser;
    public MediaBrowserLaunchClickListener(MediaBrowser browser) {
        this.browser = browser;
    }
    @Override
    public final void onClick(View view) {
        com.prinovo.app.motion.activities.mediabrowser.MediaBrowser.onLaunchClick(this.browser, view);
    }
}
