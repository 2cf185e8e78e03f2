package sink

/** Why an [EventSink] could not mark or measure a traced operation. */
sealed class LogError {
    /** An operation with the same categories and id is already running. */
    object AlreadyStarted : LogError()

    /** No operation with these categories and id was started. */
    object NotStarted : LogError()
}
