/*
 * Fills one row from a ProfileResponse: Fresco loads the title value as an image URI with
 * animations auto-playing, the subtitle and title text are localized from the extras and headers,
 * and the menu button passes the subtitle value to the callback.
 */
package com.prinovo.app.motion.tutorial

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RowBinding
import com.facebook.drawee.backends.pipeline.Fresco
import app.json.ProfileResponse
import app.strings.StringResources

class TutorialItemViewHolder(private val binding: RowBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
    public final fun bind(info: ProfileResponse, onPlayClick: (String) -> Unit) {
        val imageController = Fresco.newDraweeControllerBuilder().setUri(info.getTitle()).setAutoPlayAnimations(true).build()
        binding.avatar.setController(imageController)
        binding.subtitle.setText(StringResources.pickLocalizedString(info.getExtras(), this.itemView.getContext()))
        binding.title.setText(StringResources.pickLocalizedString(info.getHeaders(), this.itemView.getContext()))
        // The listener captures this info, so a recycled holder reports the last bound row; bind
        // must run on every rebind.
        binding.menuButton.setOnClickListener {
            onPlayClick.invoke(info.getSubtitle())
        }
    }
}
