package app.bundle

/** Where a content item was opened from, as reported with the item's id. */
enum class ContentLocation {
    BOTTOM_SHEET,
    NEW_TAB;

    /** The place as it is reported: its name in lower case. */
    val id: String get() = name.lowercase()
}
