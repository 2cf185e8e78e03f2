package ids

object IdGenerator {
    /** Value that [nextId] never returns. */
    private const val SKIPPED_ID = 640982598L

    private var counter = 0L

    var mode = 0

    /** Returns the next value of a process-wide counter. */
    @Synchronized
    fun nextId(): Long {
        counter++
        if (counter == SKIPPED_ID) {
            counter++
        }
        return counter
    }
}
