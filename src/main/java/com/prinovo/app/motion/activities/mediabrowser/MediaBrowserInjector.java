/*
 * Contract that Hilt_MediaBrowser.inject casts its component to, in order to inject MediaBrowser.
 */
package com.prinovo.app.motion.activities.mediabrowser;

public interface MediaBrowserInjector {
    void injectMediaBrowser(MediaBrowser mediaBrowser);
}
