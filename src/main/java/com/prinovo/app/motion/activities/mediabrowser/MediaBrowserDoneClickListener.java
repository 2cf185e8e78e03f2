/*
 * Routes a click on the done view to the static MediaBrowser.onDoneClick, passing the browser
 * captured at construction together with the clicked view.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import android.view.View;

public final class MediaBrowserDoneClickListener implements View.OnClickListener {
    public final MediaBrowser browser;
    public MediaBrowserDoneClickListener(MediaBrowser browser) {
        this.browser = browser;
    }
    @Override
    public final void onClick(View view) {
        com.prinovo.app.motion.activities.mediabrowser.MediaBrowser.onDoneClick(this.browser, view);
    }
}
