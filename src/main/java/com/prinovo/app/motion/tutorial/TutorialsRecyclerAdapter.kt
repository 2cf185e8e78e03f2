/*
 * Shows ProfileResponse entries as RecyclerView rows, each built from a RowBinding. On bind, the
 * entry and the String-taking play callback go to the holder.
 */
package com.prinovo.app.motion.tutorial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RowBinding
import app.json.ProfileResponse

class TutorialsRecyclerAdapter(private val tutorials: ArrayList<ProfileResponse>, private val onPlayClick: (String) -> Unit)
    : RecyclerView.Adapter<TutorialItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var binding : RowBinding =
            RowBinding.inflate(inflater, parent, false)
        return TutorialItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TutorialItemViewHolder, position: Int) {
        val event = tutorials[position]
        holder.bind(event, onPlayClick)
    }

    override fun getItemCount(): Int {
        // The count follows the list's current size, so changes to the list need a notify call
        // before they appear.
        return tutorials.size
    }
}
