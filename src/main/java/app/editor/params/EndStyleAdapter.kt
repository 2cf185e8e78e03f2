/*
 * Shows a fixed row of thirteen arrow end-style icons in a RecyclerView and tracks which one is
 * selected. A tap reaches handleItemClick, which first reports the index through onItemClick and
 * then updates the selection. Tapping the index that is already selected calls closePanel instead
 * of redrawing. Every bind reads the shared selectedPosition and layoutDirection, so changing
 * either one triggers a full rebind.
 */
package app.editor.params

import com.prinovo.app.motion.R
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PreviewImageBinding
import com.prinovo.app.motion.activities.edit.fragments.EndStyleAdapterException

internal class EndStyleAdapter(
    private val context: Context?,
    private val onItemClick: (Int) -> Unit,
    private val closePanel: () -> Boolean
) : RecyclerView.Adapter<EndStyleAdapter.EndStyleHolder>() {

    private var layoutDirection = 0
    /**
     * Starts at NO_POSITION (-1), which matches no index, so every icon is tinted white until a
     * selection is set.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Only a changed value rebinds the list; setting RTL twice redraws once.
     */
    fun setLayoutDirection(value: Int) {
        if (layoutDirection != value) {
            layoutDirection = value
            notifyDataSetChanged()
        }
    }

    /**
     * An item's position is its index in this list, and that index is what onItemClick reports and
     * selectedPosition stores, so the order here matters.
     */
    private val iconResIds = listOf(
        R.drawable.ic_arrow_none,
        R.drawable.ic_arrow_filled_regular,
        R.drawable.ic_arrow_open_chevron,
        R.drawable.ic_arrow_open_pline,
        R.drawable.ic_arrow_filled_blunt,
        R.drawable.ic_arrow_filled_long,
        R.drawable.ic_arrow_filled_long_h,
        R.drawable.ic_arrow_filled_medium,
        R.drawable.ic_arrow_filled_mitered,
        R.drawable.ic_arrow_filled_image,
        R.drawable.ic_arrow_filled_rounded,
        R.drawable.ic_arrow_filled_pointy,
        R.drawable.ic_arrow_filled_slim,
    )
    fun getSelectedPosition(): Int = selectedPosition

    override fun getItemCount() = try {
        iconResIds.size
    } catch (e: EndStyleAdapterException) {
        0
    }

    class EndStyleHolder(private val binding: PreviewImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindIcon(@DrawableRes resId: Int, position: Int, selectedPos: Int, layoutDirection: Int) {
            // Only LTR and RTL directions are drawn.
            when (layoutDirection) {
                // A scaleX of -1 mirrors the icon horizontally under RTL. Any other direction
                // value returns before the drawable or tint is touched, leaving the view as it was
                // last bound.
                View.LAYOUT_DIRECTION_LTR -> binding.image.scaleX = 1f
                View.LAYOUT_DIRECTION_RTL -> binding.image.scaleX = -1f
                else -> return
            }
            binding.image.setImageDrawable(itemView.resources.getDrawable(resId, null))

            // selectedPos is the adapter's selection at bind time; that icon gets the brand colour
            // tint and all others get white.
            if (position == selectedPos) {
                binding.image.setColorFilter(itemView.resources.getColor(R.color.brand, null))
            } else {
                binding.image.setColorFilter(Color.WHITE)
            }
        }
    }

    /**
     * onItemClick runs before the selection changes, so it fires even for a repeat tap that ends
     * up only closing the panel.
     */
    private fun handleItemClick(position: Int) {
        onItemClick(position)
        setSelectedPosition(position)
    }

    /**
     * A new value is stored and everything rebinds. The same value again counts as a second tap on
     * the chosen style and calls closePanel, whose Boolean result is ignored.
     */
    fun setSelectedPosition(value: Int) {
        try {
            if (selectedPosition != value) {
                selectedPosition = value
                notifyDataSetChanged()
            } else {
                closePanel()
            }
        } catch (e: EndStyleAdapterException) {
        }
    }

    companion object {
        /**
         * Static entry point that forwards a click on index to the adapter; view is not used.
         */
        @JvmStatic
        fun onItemClicked(adapter: EndStyleAdapter, index: Int, view: View) =
            adapter.handleItemClick(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EndStyleHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PreviewImageBinding.inflate(inflater, parent, false)

        return EndStyleHolder(binding)
    }

    override fun onBindViewHolder(holder: EndStyleHolder, position: Int) {
        try {
            holder.bindIcon(iconResIds[position], position, selectedPosition, layoutDirection)
            // Each bind sets a fresh listener carrying this position, so a recycled view does not
            // keep an older index.
            holder.itemView.setOnClickListener(IndexClickListener(this, position))
        } catch (e: EndStyleAdapterException) {
        }
    }
}
