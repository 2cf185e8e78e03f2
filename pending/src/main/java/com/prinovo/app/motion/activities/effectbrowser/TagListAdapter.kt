package com.prinovo.app.motion.activities.effectbrowser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleTextBinding

class TagListAdapter(
    private val list: List<EffectTags.EffectTag>,
    val clickListener: ((EffectTags.EffectTag, ProgressListener) -> Unit)? = null,
    val itemCenterHorizontal: Boolean = false,
    val source: ProgressListener = ProgressListener.NONE
) : RecyclerView.Adapter<TagListAdapter.TagViewHolder>() {

    inner class TagViewHolder(private val itemBinding: SingleTextBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(tag: EffectTags.EffectTag) {
            itemBinding.layoutViewSingle.layoutParams.width =
                if (itemCenterHorizontal) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            itemBinding.textViewSingle.text = itemBinding.root.context.getString(tag.labelRes())

            itemBinding.root.setOnClickListener { clickListener?.invoke(tag, source) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TagViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SingleTextBinding.inflate(inflater, parent, false)
        return TagViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: TagViewHolder,
        position: Int
    ) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size
}
