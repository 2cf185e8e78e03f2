package app.content

import localization.LocalizedStrings
import localization.resolve

/** Converts this [PremadeContent] to a [LinkCard], resolving the text using [translations]. */
fun PremadeContent.localize(translations: LocalizedStrings): LinkCard = LinkCard(
    id,
    text.resolve(translations),
    linkUri,
    thumbnailUri,
    types,
    tags
)
