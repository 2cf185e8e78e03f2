/*
 * Toggles a thumbnail holder's menu button by selection state. It returns early for holder types
 * other than thumbnails and for holders without a binding.
 */
package app.timeline2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class EmptySelectionVisibility(private val adapter: TimelineAdapter) : (RecyclerView.ViewHolder) -> Unit {
    override fun invoke(holder: RecyclerView.ViewHolder) {
        val vh = holder as? TimelineThumbnailViewHolder
        val menu = vh?.binding?.menuButton ?: return
        // An empty selectedIds set makes it VISIBLE. One or more selected ids make it INVISIBLE.
        menu.visibility = if (adapter.selectedIds.isEmpty()) View.VISIBLE else View.INVISIBLE
    }
}
