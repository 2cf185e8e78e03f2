package id.manager

/** Gets the ids ready in the background when the app starts, so later look-ups find them stored. */
interface WarmupManager {
    fun warmUp()
}
