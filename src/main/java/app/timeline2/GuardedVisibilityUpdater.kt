/*
 * Hides a thumbnail's menu button whenever any id is selected and shows it when none are. It
 * returns early if the cast or the binding fails.
 */
package app.timeline2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class GuardedVisibilityUpdater(private val adapter: TimelineAdapter) : (RecyclerView.ViewHolder) -> Unit {
    override fun invoke(holder: RecyclerView.ViewHolder) {
        val vh = holder as? TimelineThumbnailViewHolder ?: return
        val menu = vh.binding?.menuButton ?: return
        // INVISIBLE rather than GONE keeps the button's layout space reserved.
        menu.visibility = if (adapter.selectedIds.isEmpty()) View.VISIBLE else View.INVISIBLE
    }
}
