/*
 * Forwards each click to MediaBrowser.handleItemClick, adding the clicked view after the captured
 * browser, timestamp holder, adapter and item.
 */
package com.prinovo.app.motion.activities.mediabrowser

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * timestampRef is a mutable Long holder, so the handler's writes persist between clicks.
 */
class MediaBrowserClickListener2(
    val browser: MediaBrowser,
    val timestampRef: Ref.LongRef,
    val holder: MediaBrowserAdapter,
    val itemCallback: InfoModel.MediaItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        MediaBrowser.handleItemClick(browser, timestampRef, holder, itemCallback, view)
    }
}
