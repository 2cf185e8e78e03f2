package app.timeline2

interface TouchListener {
    /**
     * Handles a touch event and returns a result flag for the caller.
     */
    fun handleEvent(motionEvent: TouchInputSource): Boolean
}
