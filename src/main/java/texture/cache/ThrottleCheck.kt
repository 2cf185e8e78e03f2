package texture.cache

/** Time base of the texture statistics, and a limit of one metrics report a second. */
internal object ThrottleCheck {
    private val base = System.nanoTime()
    private var last = 0L

    /** The [System.nanoTime] at which the statistics started. */
    fun baseTime(): Long = base

    /** True at most once a second. */
    @Synchronized
    fun check(): Boolean {
        val now = System.nanoTime()
        if (last != 0L && now - last < 1_000_000_000L) return false
        last = now
        return true
    }
}
