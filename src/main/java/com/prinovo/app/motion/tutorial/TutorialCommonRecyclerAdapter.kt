/*
 * Turns a list of guide steps into RecyclerView rows. Each row inflates a VideoItemBinding. On
 * bind, the holder gets the step and an image path built from its resource id. An optional
 * callback makes rows tappable.
 */
package com.prinovo.app.motion.tutorial

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VideoItemBinding
import util.StringDecoder

/** The guide's steps; where [onItemClick] is given, a tap on a step runs it. */
class TutorialCommonRecyclerAdapter(private val items: ArrayList<TutorialCommonGuideItem>, private val context: Context, private val onItemClick: (() -> Unit)? = null)
    : RecyclerView.Adapter<TutorialViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var binding : VideoItemBinding =
            VideoItemBinding.inflate(inflater, parent, false)
        return TutorialViewHolder(binding)
    }


    override fun onBindViewHolder(holder: TutorialViewHolder, position: Int) {
        // Encoded prefix, package name and image resource id
        val imagePath = if(items[position].getImageRes() == null) null else {

          StringDecoder.decode("", 127)+context.packageName+"/"+items[position].getImageRes()
        }
        holder.bind(items[position],imagePath)
        // The listener is reattached on every bind, so recycled rows keep it. Every row runs the
        // same callback whatever its position. With no callback, no listener is set here.
        onItemClick?.let { click -> holder.itemView.setOnClickListener { click() } }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
