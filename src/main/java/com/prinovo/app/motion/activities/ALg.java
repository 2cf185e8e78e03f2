/*
 * Runnable bound to a FontBrowserActivity that, when executed, calls the static
 * FontBrowserActivity.refreshFromSearch with that activity.
 */
package com.prinovo.app.motion.activities;

public final class ALg implements Runnable {
    public final FontBrowserActivity activity;

    public ALg(FontBrowserActivity fontBrowserActivity) {
        this.activity = fontBrowserActivity;
    }

    @Override
    public final void run() {
        FontBrowserActivity.refreshFromSearch(this.activity);
    }
}
