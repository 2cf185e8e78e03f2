/*
 * Hands every touch event to MediaBrowser.handleTouch and returns its result, which tells Android
 * whether the event was consumed.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import android.view.MotionEvent;
import android.view.View;

public final class MediaBrowserTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent ev) {
        return MediaBrowser.handleTouch(view, ev);
    }
}
