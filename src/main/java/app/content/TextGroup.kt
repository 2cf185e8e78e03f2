package app.content

import localization.LocalizableString

/** Represents a group of [PremadeContent] together with the text to display to the user */
data class TextGroup(val id: String, val text: LocalizableString, val items: List<PremadeContent>)
