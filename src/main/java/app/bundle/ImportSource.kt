package app.bundle

/** Where imported projects came from, as reported with the import counts. */
enum class ImportSource {
    FILE,
    Unknown;

    /** The source as it is reported: its name in lower case. */
    fun label(): String = name.lowercase()
}
