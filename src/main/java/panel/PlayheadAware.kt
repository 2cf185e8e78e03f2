package panel

/** A panel that follows the playhead. */
interface PlayheadAware {
    fun onPlayheadMoved()
}
