/*
 * Binds each AudioCategoryItem to the audio browser's shared row layout, showing only its title,
 * count and icon. A row tap turns into that category's BrowserMode for the callback. The item list
 * is set at construction and this adapter does not change it.
 */
package com.prinovo.app.motion.activities.audiobrowser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AudioBrowserItemBinding
import com.prinovo.app.motion.persist.PersistSettings.BrowserMode

/** The audio browser's top list: one row per category (songs, albums, artists, genres) with its icon and count; a tap opens it. */
class AudioCategoryAdapter(
    private val items: List<AudioCategoryItem>,
    private val onCategoryClicked: (BrowserMode) -> Unit
) : RecyclerView.Adapter<AudioCategoryAdapter.ViewHolder>() {

    class ViewHolder(val binding: AudioBrowserItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AudioBrowserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            titleText.text = item.title
            // The count is shown as a bare number; a count of 12 shows as "12".
            subtitleText.text = item.count.toString()
            // The row layout also holds a thumbnail, a progress bar, a duration and play and close
            // buttons, which a category row hides. Every view is set on each bind because holders
            // are recycled, and INVISIBLE keeps the rows one height.
            iconView.visibility = View.VISIBLE
            iconView.setImageDrawable(item.icon)
            thumbnail.visibility = View.INVISIBLE
            progressBar.visibility = View.INVISIBLE
            durationText.visibility = View.INVISIBLE
            playButton.visibility = View.INVISIBLE
            closeButton.visibility = View.INVISIBLE
        }
        // The listener keeps the position from bind time; because the list never changes, that
        // position still points at the same item when the row is tapped.
        holder.itemView.setOnClickListener(AudioBucketItemClickListener(this, position))
    }

    /**
     * onItemClick looks up the tapped item's mode and hands it to the adapter's callback.
     */
    companion object {
        @JvmStatic
        fun onItemClick(adapter: AudioCategoryAdapter, position: Int, view: View) =
            adapter.onCategoryClicked(adapter.items[position].mode)
    }
}
