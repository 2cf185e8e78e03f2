/*
 * Builds a popup from the tapped view that lists the recent media items by bucket name, each entry
 * bound to a MediaApplier for its item. When the list is empty, no popup is shown.
 */
package com.prinovo.app.motion.activities

import android.view.View
import com.prinovo.widget.ActionPopup
import media.probe.MediaItem

internal class RecentMediaSelectListener(private val list: List<MediaItem>, private val activity: EditActivity) : (View) -> Unit {

    override fun invoke(sourceView: View) = showPopup(sourceView)

    fun showPopup(sourceView: View) {
        if (list.isNotEmpty()) {
            val popup = ActionPopup(activity, activity.popupAnchor())
            for (item in list) {
                popup.addItem(item.bucketDisplayName ?: "?", action = MediaApplier(activity, item))
            }
            popup.setWidth(activity.resources.getDimensionPixelSize(2131166238))
            // FirstItemRefresher runs when the popup is dismissed, whether or not an entry was
            // chosen.
            popup.show(sourceView, onDismiss = FirstItemRefresher(activity))
        }
    }
}
