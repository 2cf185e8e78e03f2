package media.probe

/** The MediaStore column a media query sorts by. */
enum class SortKey {
    DATE_TAKEN,
    DATE_ADDED,
    TITLE,
    ARTIST,
    ALBUM,
    DURATION
}
