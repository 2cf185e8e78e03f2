/*
 * Sets a thumbnail holder's menu button to VISIBLE when nothing is selected and to INVISIBLE
 * otherwise. Safe calls turn a failed cast or a missing binding into no change.
 */
package app.timeline2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class SelectionVisibilityUpdater(private val adapter: TimelineAdapter) : (RecyclerView.ViewHolder) -> Unit {
    override fun invoke(holder: RecyclerView.ViewHolder) {
        val vh = holder as? TimelineThumbnailViewHolder
        val menuButton = vh?.binding?.menuButton
        // The condition is evaluated even when menuButton is null, but the assignment is skipped.
        menuButton?.visibility = if (adapter.selectedIds.isEmpty()) View.VISIBLE else View.INVISIBLE
    }
}
