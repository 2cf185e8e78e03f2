/*
 * Shows a list of SummaryResponse tips in a RecyclerView: each row is a ProjectViewHolder around
 * an inflated TipRowBinding, and binding passes the tip at that position to the holder.
 */
package com.prinovo.app.motion.activities.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TipRowBinding
import app.json.SummaryResponse

class TipsAdapter(private val tips: java.util.ArrayList<SummaryResponse>) :
    RecyclerView.Adapter<ProjectViewHolder>() {

    /**
     * Inflated with attachToRoot false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectViewHolder =
        ProjectViewHolder(
            TipRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int {
        return tips.size
    }

    override fun onBindViewHolder(holder: ProjectViewHolder, position: Int) =
        holder.bind(tips[position])

}
