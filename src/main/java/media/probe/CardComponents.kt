package media.probe

/** How a MediaStore column's value is read from the cursor into a [MediaItem] property. */
enum class CardComponents {
    STRING,
    LONG,
    INT
}
