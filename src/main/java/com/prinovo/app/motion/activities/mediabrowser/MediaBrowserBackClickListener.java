/*
 * Sends each click to the static MediaBrowser.onBackClick, paired with the browser instance this
 * listener was created for.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import android.view.View;

public final class MediaBrowserBackClickListener implements View.OnClickListener {
    public final MediaBrowser browser;

    public MediaBrowserBackClickListener(MediaBrowser browser) {
        this.browser = browser;
    }

    @Override
    public final void onClick(View view) {
        MediaBrowser.onBackClick(this.browser, view);
    }
}
