package app.bundle

/** The screen that asked for the storage permission. */
enum class LocationType {
    DEVICE_STORAGE,
    TEMPLATE_IMPORT,
    AUDIO_BROWSER;

    /** The screen as it is reported: its name in lower case. */
    fun label(): String = name.lowercase()
}
