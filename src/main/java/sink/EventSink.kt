package sink

import functional.Either

/**
 * Remembers when traced operations started, by their categories and id, and tells how long
 * each ran once it ends.
 */
interface EventSink {
    /** Marks the start of the operation named by [categories] and [param]. */
    fun logEvent(categories: List<String>, param: String): Either<LogError, Unit>

    /** Ends the operation named by [categories] and [param] and gives its running time in seconds. */
    fun measure(categories: List<String>, param: String): Either<LogError, Double>

    companion object {
        fun createTimestamped(timestampProvider: () -> Double): EventSink =
            TimestampedEventSink(timestampProvider)
    }
}

private class TimestampedEventSink(private val timestampProvider: () -> Double) : EventSink {
    private val startTimes = mutableMapOf<Pair<List<String>, String>, Double>()

    @Synchronized
    override fun logEvent(categories: List<String>, param: String): Either<LogError, Unit> {
        val key = categories to param
        if (key in startTimes) return Either.Left(LogError.AlreadyStarted)
        startTimes[key] = timestampProvider()
        return Either.Right(Unit)
    }

    @Synchronized
    override fun measure(categories: List<String>, param: String): Either<LogError, Double> {
        val start = startTimes.remove(categories to param) ?: return Either.Left(LogError.NotStarted)
        return Either.Right(timestampProvider() - start)
    }
}
