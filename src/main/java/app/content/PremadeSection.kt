package app.content

/** A category of premade content, with its localized title and cards. */
data class PremadeSection(val id: String, val title: String, val items: List<LinkCard>)
