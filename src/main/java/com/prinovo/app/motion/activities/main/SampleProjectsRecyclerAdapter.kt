/*
 * Adapter over a fixed list of sample projects that inflates one CardImageBinding per holder and
 * hands every holder the same item size and download callback at bind time.
 */
package com.prinovo.app.motion.activities.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.json.ConfigResponse
import app.ui.binding.CardImageBinding

class SampleProjectsRecyclerAdapter(
    private val sampleProjectList: ArrayList<ConfigResponse>,
    private val itemSize: Int,
    private val onDownloadClick: (String) -> Unit
) :
    RecyclerView.Adapter<SampleProjectViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView attaches item views itself; parent is passed only
     * so layout params are generated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SampleProjectViewHolder(
            CardImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount() = sampleProjectList.size

    override fun onBindViewHolder(holder: SampleProjectViewHolder, position: Int) {
        val project = sampleProjectList[position]
        holder.bind(project, itemSize, onDownloadClick)
    }
}
