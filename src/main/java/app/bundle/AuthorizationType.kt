package app.bundle

/** Which storage permission was asked for, as reported with the permission's answer. */
enum class AuthorizationType {
    DEFAULT,
    STORAGE_WRITE,
    NONE
}
