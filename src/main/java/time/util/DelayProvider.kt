package time.util

/** Tells how long to wait before the next round of periodic work, given how the last round went. */
interface DelayProvider<DelayConditioner> {
    fun delayFor(delayConditioner: DelayConditioner): Long

    /** Starts over from the first delay. */
    fun reset()

    companion object
}
