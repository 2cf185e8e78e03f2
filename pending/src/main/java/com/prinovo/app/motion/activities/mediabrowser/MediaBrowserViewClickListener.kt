/*
 * Passes each click to MediaBrowser.handleItemViewClick, adding the clicked view after the
 * captured browser, adapter, item and timestamp holder.
 */
package com.prinovo.app.motion.activities.mediabrowser

import android.view.View
import kotlin.jvm.internal.Ref

class MediaBrowserViewClickListener(
    val browser: MediaBrowser,
    val holder: MediaBrowserAdapter,
    val itemCallback: InfoModel.MediaItem,
    val timestampRef: Ref.LongRef
) : View.OnClickListener {
    override fun onClick(view: View) {
        MediaBrowser.handleItemViewClick(browser, holder, itemCallback, timestampRef, view)
    }
}
