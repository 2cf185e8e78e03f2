package app.storage2

/** What the loading screen waits for: a backup being made or one being restored. */
enum class LoadingState {
    Backup,
    Restore
}
