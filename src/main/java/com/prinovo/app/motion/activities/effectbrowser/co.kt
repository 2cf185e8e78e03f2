/*
 * Shows effect menu entries as icon-and-label rows in a RecyclerView and reports taps by index.
 * Each row's holder keeps a reference back to the adapter. Its click listener can then call the
 * adapter's onItemClick callback with the position it was bound at.
 */
package com.prinovo.app.motion.activities.effectbrowser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.timeline2.EffectMenuItem
import app.ui.binding.IconLabelBinding

class EffectCategoryAdapter(
    private val items: List<EffectMenuItem>,
    val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<EffectCategoryAdapter.EffectItemHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: EffectItemHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = IconLabelBinding.inflate(inflater, parent, false)
        return EffectItemHolder(itemBinding, this)
    }

    class EffectItemHolder(private val binding: IconLabelBinding, private val adapter: EffectCategoryAdapter) : RecyclerView.ViewHolder(binding.root) {
        fun bind(info: EffectMenuItem, pos: Int) {
            // The label is resolved from the item's string resource id through the row's own
            // context.
            binding.text1.setText(itemView.context.getString(info.titleRes))
            val icon = info.titleThumbRes
            // Rows are recycled, so a missing thumbnail clears the image. Otherwise a reused row
            // would keep the previous item's icon.
            if (icon != null) {
                binding.icon.setImageResource(icon)
            } else {
                binding.icon.setImageDrawable(null)
            }
            // The listener is replaced on every bind and captures the position from bind time
            // rather than reading it when tapped.
            itemView.setOnClickListener {
                adapter.onItemClick(pos)
            }
        }

        companion object {
            /**
             * Static entry point for Java callers that forwards a tap at position to the adapter's
             * callback. The view argument is not used.
             */
            @JvmStatic
            fun handleItemClick(adapter: EffectCategoryAdapter, position: Int, view: View) = adapter.onItemClick(position)
        }
    }
}
