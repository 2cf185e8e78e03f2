/*
 * Makes a thumbnail holder's menu button visible only while the adapter's selection is empty.
 * Non-thumbnail holders and holders without a binding leave nothing changed.
 */
package app.timeline2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class TaggedVisibilityUpdater(private val adapter: TimelineAdapter) : (RecyclerView.ViewHolder) -> Unit {
    override fun invoke(holder: RecyclerView.ViewHolder) {
        val vh = holder as? TimelineThumbnailViewHolder
        val menu = vh?.binding?.menuButton ?: return
        // Any selected id, even a single one, hides the button and keeps its layout space.
        menu.visibility = if (adapter.selectedIds.isEmpty()) View.VISIBLE else View.INVISIBLE
    }
}
