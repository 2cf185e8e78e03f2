package app.bundle

/** The answer to the external storage permission request; see [booleanLabel]. */
enum class ExternalStorageAuthorization {
    GRANTED,
    DENIED
}
