package events

/** A traced operation that was started and is still to be ended. */
interface EventResult {
    /** Ends the operation as done. */
    fun finish()

    /** Ends the operation as failed. */
    fun fail()
}
