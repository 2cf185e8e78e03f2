package app.bundle

/** Where an upload of a project to the cloud backup was asked for. */
enum class UploadCallback {
    EDITOR,
    PROJECT_LIST;

    /** The place as it is reported: its name in lower case. */
    val key: String get() = name.lowercase()
}
