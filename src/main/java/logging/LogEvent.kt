package logging

/**
 * A failure inside the logging machinery itself, written to the local log (see [log]).
 */
data class LogEvent(
    val details: String,
    val category: Category,
    val level: Level,
    val message: String,
    val throwable: Throwable?,
) {
    enum class Category {
        GENERAL,
        GO,
        INTERNAL,
        NETWORK,
    }

    enum class Level {
        INFO,
        WARNING,
        ERROR,
    }
}
