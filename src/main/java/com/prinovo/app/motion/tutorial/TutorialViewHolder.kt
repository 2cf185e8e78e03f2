package com.prinovo.app.motion.tutorial

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VideoItemBinding

/**
 * Shows one guide item: its title, description and closing note (each hidden when it has none),
 * its background colour, and its clip, played in a loop from [imagePath].
 */
class TutorialViewHolder(private val binding: VideoItemBinding) : RecyclerView.ViewHolder(binding.root) {

    private val defaultBackground = binding.contentLayout.background?.constantState

    fun bind(item: TutorialCommonGuideItem, imagePath: String?) {
        binding.titleText.text = item.getTitle()
        binding.titleText.visibility = if (item.getTitle() == null) View.GONE else View.VISIBLE
        binding.subtitleText.text = item.getDescription()
        binding.subtitleText.visibility = if (item.getDescription().isEmpty()) View.GONE else View.VISIBLE
        binding.durationText.text = item.getBottomDescription()
        binding.durationText.visibility = if (item.getBottomDescription() == null) View.GONE else View.VISIBLE
        val bgColor = item.getBgColor()
        if (bgColor != null) {
            binding.contentLayout.setBackgroundColor(bgColor)
        } else {
            binding.contentLayout.background = defaultBackground?.newDrawable()
        }

        val videoView = binding.videoView
        if (imagePath == null) {
            videoView.visibility = View.GONE
            return
        }
        videoView.visibility = View.VISIBLE
        videoView.setOnPreparedListener { player ->
            player.isLooping = true
            videoView.start()
        }
        // A clip that can't be played is left out rather than reported.
        videoView.setOnErrorListener { _, _, _ ->
            videoView.visibility = View.GONE
            true
        }
        videoView.setVideoURI(Uri.parse(imagePath))
    }
}
