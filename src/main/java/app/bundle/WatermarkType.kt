package app.bundle

/** The kind of watermark reported with a project. No caller names a kind yet. */
enum class WatermarkType {
    ;

    /** The kind as it is reported: its name in lower case. */
    val id: String get() = name.lowercase()
}
