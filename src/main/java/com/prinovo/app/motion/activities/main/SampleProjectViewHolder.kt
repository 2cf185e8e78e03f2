/*
 * Binds one square sample-project card: sizes both card and cover to itemSize, loads the label
 * string as an auto-playing Fresco image, shows a localized caption coloured from the url field,
 * and passes downloadUrl to the callback when the close button is tapped.
 */
package com.prinovo.app.motion.activities.main

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.json.ConfigResponse
import app.strings.pickLocalizedString
import app.ui.binding.CardImageBinding
import com.facebook.drawee.backends.pipeline.Fresco

class SampleProjectViewHolder(private val itemBinding: CardImageBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(info: ConfigResponse, itemSize: Int, onDownloadClick: (String) -> Unit) {
        itemBinding.innerCard.layoutParams.width = itemSize
        itemBinding.innerCard.layoutParams.height = itemSize
        itemBinding.coverImage.layoutParams.width = itemSize
        itemBinding.coverImage.layoutParams.height = itemSize
        itemBinding.coverImage.setController(
            Fresco.newDraweeControllerBuilder().setUri(info.label)
                .setAutoPlayAnimations(true)
                .build()
        )
            itemBinding.captionText.text = info.options.pickLocalizedString(itemView.context)
            // Color.parseColor throws IllegalArgumentException if url is not a colour string it
            // can parse.
            itemBinding.captionText.setTextColor(Color.parseColor(info.url))
        itemBinding.closeButton.setOnClickListener { onDownloadClick(info.downloadUrl) }
    }
}
