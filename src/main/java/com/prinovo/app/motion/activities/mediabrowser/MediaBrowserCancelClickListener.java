/*
 * Routes a click on the cancel view to the static MediaBrowser.onCancelClick, passing the browser
 * captured at construction and the clicked view.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import android.view.View;

public final class MediaBrowserCancelClickListener implements View.OnClickListener {
    public final MediaBrowser browser;
    public MediaBrowserCancelClickListener(MediaBrowser browser) {
        this.browser = browser;
    }
    @Override
    public final void onClick(View view) {
        MediaBrowser.onCancelClick(this.browser, view);
    }
}
