/*
 * Binds one navigation title entry, choosing its look from its position: the first shows the badge
 * on a primary-color background, the last shows the icon with no background, and the rest show the
 * icon on a bordered background.
 */
package app.timeline2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NavItemBinding
import com.prinovo.app.motion.R

class TitleViewHolder(
    private val binding: NavItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Example: with listSize 4, clicking pos 0 reports 3 and clicking pos 3 reports 0.
     */
    fun bind(title: String, pos: Int, listSize: Int, onClick: (Int) -> Unit) {
        // Every branch sets the icon, the badge and the background, so a recycled holder keeps
        // nothing from its earlier binding.
        if (pos == 0) {
            binding.icon.visibility = View.GONE
            binding.badge.visibility = View.VISIBLE
            binding.container.background =
                itemView.resources
                    .getDrawable(R.drawable.button_toolbar_primary_color, itemView.context.theme)
        } else {
            // With listSize 1, pos 0 takes the first branch, so a single entry gets the badge
            // style.
            if (pos == (listSize - 1)) {
                binding.icon.visibility = View.VISIBLE
                binding.badge.visibility = View.GONE
                binding.container.background = null
            } else {
                binding.icon.visibility = View.VISIBLE
                binding.badge.visibility = View.GONE
                binding.container.background =
                    itemView.resources
                        .getDrawable(R.drawable.button_toolbar_primary_border, itemView.context.theme)
            }
        }
        binding.label.text = title
        // Report the position counted from the end of the list
        binding.container.setOnClickListener { onClick.invoke((listSize - pos - 1)) }
    }
}
