package com.prinovo.app.motion.activities.mediabrowser;

import android.view.View;

public final class MediaBrowserBackClickListener implements View.OnClickListener {
    /**
     * This reference keeps the browser reachable while a view holds this listener.
     */
    public final MediaBrowser browser;

    public MediaBrowserBackClickListener(MediaBrowser browser) {
        this.browser = browser;
    }

    @Override
    public final void onClick(View view) {
        MediaBrowser.onBackClick(this.browser, view);
    }
}
