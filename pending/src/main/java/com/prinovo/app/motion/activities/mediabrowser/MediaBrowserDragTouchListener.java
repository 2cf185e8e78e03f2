/*
 * Hands every touch event to MediaBrowser.handleDragTouch and returns its result, which tells
 * Android whether the event was consumed.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import android.view.MotionEvent;
import android.view.View;

public final class MediaBrowserDragTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent ev) {
        return MediaBrowser.handleDragTouch(view, ev);
    }
}
