package app.project.storage

/** What a scene written from a picked file was imported as; the file's address is remembered by its kind. */
enum class SceneWriteOptions {
    XML,
    PROJECT,
}
