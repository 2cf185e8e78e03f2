package app.timeline2

interface Releasable2 {

    /**
     * Releases anything we may still keep for this object.
     */
    fun release()
}
