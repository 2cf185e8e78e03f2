package cloud

/** The kind of cloud job that is running: a project going up to the cloud or coming down from it. */
enum class Operation {
    UPLOAD,
    DOWNLOAD
}
