/*
 * Fills one list row from a SummaryResponse: the title string is used as the URI of an
 * auto-playing Fresco image, and localized strings picked from extras and headers with the row's
 * context fill the body and title text.
 */
package com.prinovo.app.motion.activities.main

import androidx.recyclerview.widget.RecyclerView
import app.json.SummaryResponse
import app.strings.pickLocalizedString
import app.ui.binding.TipRowBinding
import com.facebook.drawee.backends.pipeline.Fresco

class ProjectViewHolder(private val itemBinding: TipRowBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(info: SummaryResponse) {
        itemBinding.iconImage.setController(
            Fresco.newDraweeControllerBuilder().setUri(info.title)
                .setAutoPlayAnimations(true)
                .build())
        itemBinding.bodyText.text = info.extras.pickLocalizedString(itemView.context)
        itemBinding.titleText.text = info.headers.pickLocalizedString(itemView.context)
    }
}
