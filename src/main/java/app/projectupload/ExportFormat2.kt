package app.projectupload

/** What a share item hands on: the project's link, or an image of it. */
enum class ExportFormat2 {
    LINK,
    IMAGE
}
