package storage

/** Keeps the note that the app crashed. */
interface CrashStorage {
    /** Notes a crash; called as the app dies, so it writes at once. */
    fun setHasCrashed()

    suspend fun getAndClearHasCrashed(): Boolean

    suspend fun clearHasCrashed()
}
