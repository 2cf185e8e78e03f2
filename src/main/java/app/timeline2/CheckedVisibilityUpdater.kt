/*
 * Shows a thumbnail holder's menu button only while the adapter has no selection, and otherwise
 * hides it. Other holder types return early.
 */
package app.timeline2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class CheckedVisibilityUpdater(private val adapter: TimelineAdapter) : (RecyclerView.ViewHolder) -> Unit {
    override fun invoke(holder: RecyclerView.ViewHolder) {
        val vh = holder as? TimelineThumbnailViewHolder ?: return
        // INVISIBLE keeps the button's layout space, so rows do not shift when selection starts.
        vh.binding?.menuButton?.visibility = if (adapter.selectedIds.isEmpty()) View.VISIBLE else View.INVISIBLE
    }
}
