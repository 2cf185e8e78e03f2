package app.content

import android.net.Uri
import localization.LocalizableString

/** One premade content item as the settings list it, with its text still to be localized. */
data class PremadeContent(
    val id: String,
    val text: LocalizableString,
    val linkUri: Uri,
    val thumbnailUri: Uri,
    val types: Set<CardType>,
    val tags: Set<String>,
)
