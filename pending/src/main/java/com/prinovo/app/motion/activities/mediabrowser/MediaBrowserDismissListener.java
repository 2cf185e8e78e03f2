/*
 * Forwards a popup window's dismiss event to the static MediaBrowser.onPopupDismissed, passing the
 * browser captured at construction so the handler acts on that instance.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import android.widget.PopupWindow;

public final class MediaBrowserDismissListener implements PopupWindow.OnDismissListener {
    public final MediaBrowser browser;
    public MediaBrowserDismissListener(MediaBrowser browser) {
        this.browser = browser;
    }
    @Override
    public final void onDismiss() {
        com.prinovo.app.motion.activities.mediabrowser.MediaBrowser.onPopupDismissed(this.browser);
    }
}
