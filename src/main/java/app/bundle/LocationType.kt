package app.bundle

/** Where the files that the storage permission was asked for are written. */
enum class LocationType {
    DEVICE_STORAGE;

    /** The location as it is reported: its name in lower case. */
    fun label(): String = name.lowercase()
}
