/*
 * Shows a fixed list of effect tags as text rows in a RecyclerView and reports taps to
 * clickListener along with the adapter's source. Each holder keeps a reference to the adapter so
 * it can read the centring flag, the listener and the source at bind time.
 */
package com.prinovo.app.motion.activities.effectbrowser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.timeline2.EffectTag
import app.ui.binding.SingleTextBinding

class TagListAdapter(
    private val list: List<EffectTag>,
    val clickListener: ((EffectTag, ProgressListener) -> Unit)? = null,
    val itemCenterHorizontal: Boolean = false,
    val source: ProgressListener = ProgressListener.NONE
) : RecyclerView.Adapter<TagListAdapter.TagViewHolder>() {

    class TagViewHolder(private val itemBinding: SingleTextBinding, private val adapter: TagListAdapter) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(tag: EffectTag) {
            // Centred mode stretches the inner layout across the row; otherwise it wraps its
            // label. Nothing changes if the binding has no innerLayout.
            itemBinding.innerLayout?.layoutParams?.width =
                if (adapter.itemCenterHorizontal) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            itemBinding.labelText.text = itemBinding.root.context.getString(tag.labelRes)

            // Set again on every bind so a recycled holder reports the tag it now shows; with no
            // clickListener a tap does nothing.
            itemBinding.root.setOnClickListener { adapter.clickListener?.invoke(tag, adapter.source) }
        }

        companion object {
            @JvmStatic
            fun handleTagClick(adapter: TagListAdapter, tag: EffectTag, view: View) = adapter.clickListener?.invoke(tag, adapter.source)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TagViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SingleTextBinding.inflate(inflater, parent, false)
        return TagViewHolder(binding, this)
    }

    override fun onBindViewHolder(
        holder: TagViewHolder,
        position: Int
    ) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size
}
