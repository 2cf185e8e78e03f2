package app.empty

/** Holder whose placeholder accessors all return null. */
object EmptyHolder {

    fun isEnabled(): Boolean = enabled

    fun emptyGuide(): Placeholder? = null

    fun emptyOverlay(): Placeholder? = null

    fun emptyClip(): Placeholder? = null

    fun emptyTrack(): Placeholder? = null

    fun emptyFrame(): Placeholder? = null

    fun emptyLayer(): Placeholder? = null

    // Never assigned here, so it stays false.
    private var enabled: Boolean = false
}
