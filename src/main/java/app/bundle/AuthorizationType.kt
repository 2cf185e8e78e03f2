package app.bundle

/** How far the storage access that the user granted reaches, as reported with the storage permission result. */
enum class AuthorizationType {
    FULL,
    PARTIAL,
    NONE
}
