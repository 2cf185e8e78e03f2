package errors

/**
 * An error that a step of the app ends with: the [throwable] that caused it, what failed ([code]),
 * the area it failed in ([category]), how bad it is ([severity]), where it came from ([source]) and what
 * the step was doing ([description]).
 */
open class Result2(
    val throwable: Throwable,
    val code: Code,
    val category: Category,
    val severity: ErrorSeverity = ErrorSeverity.ERROR,
    val source: Source = Source.LOCAL,
    val description: String? = null,
) {
    val message: String get() = description ?: throwable.message ?: throwable.javaClass.name

    enum class Code {
        UNKNOWN, GENERIC, INITIALIZATION, GE_PLAY_SERVICE, CREATOR_RANKING, REWARD_PRICES_SYNC, USAGE_COUNT,
        GET_PREMADE_CATEGORIES
    }

    enum class Category {
        UNEXPECTED, GENERAL, STARTUP, SETUP, INITIALIZATION, BELBEVEX_MGR, REMOTE, QAS,
        DESERIALIZATION, STORAGE, IMPORT, CONTENT, RESOURCES
    }

    enum class ErrorSeverity { DEBUG, INFO, WARNING, ERROR, CRITICAL, FATAL }

    enum class Source { LOCAL, REMOTE }

    override fun toString(): String = "Result2($code, $category, $severity, $source: $message)"
}
