/*
 * Runnable that applies a fixed visibility flag: run passes the stored boolean and the
 * FontBrowserActivity to LoadingVisibilityAction.updateVisibility, so one instance always applies
 * the same value.
 */
package com.prinovo.app.motion.activities;

public final class FontBrowserRunnable2 implements Runnable {
    public final boolean visible;
    public final FontBrowserActivity activity;
    public FontBrowserRunnable2(boolean z, FontBrowserActivity fontBrowserActivity) {
        this.visible = z;
        this.activity = fontBrowserActivity;
    }

    @Override
    public final void run() {
        LoadingVisibilityAction.updateVisibility(this.visible, activity);
    }
}
