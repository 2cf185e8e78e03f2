package com.prinovo.app.motion.feed

/**
 * One card of the home feed, as the feed function sends it: its id and layout, its publishing date
 * (milliseconds; 0 when it has none), its texts (HTML), its picture, the effects it shows and its buttons.
 */
data class FeedCard(
    val id: String,
    val layout: String,
    val publishDate: Long,
    val title: String?,
    val subtitle: String?,
    val textHtml: List<String>?,
    val phoneImage: FeedCardImage?,
    val effects: List<String>?,
    val buttons: List<FeedCardButton>,
)
