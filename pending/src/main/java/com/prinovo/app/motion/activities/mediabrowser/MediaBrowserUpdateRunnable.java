/*
 * Wraps MediaBrowser.runUpdate as a Runnable bound to one browser, for any code that accepts a
 * Runnable.
 */
package com.prinovo.app.motion.activities.mediabrowser;

public final class MediaBrowserUpdateRunnable implements Runnable {
    public final MediaBrowser browser;
    public MediaBrowserUpdateRunnable(MediaBrowser browser) {
        this.browser = browser;
    }
    @Override
    public final void run() {
        MediaBrowser.runUpdate(this.browser);
    }
}
