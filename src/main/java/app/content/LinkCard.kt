package app.content

import android.net.Uri

/**
 * Contains data for a link card.
 */
data class LinkCard(
    val id: String,
    val text: String,
    val linkUri: Uri,
    val thumbnailUri: Uri,
    val types: Set<CardType>,
    val tags: Set<String>,
)
