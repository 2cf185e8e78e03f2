package events

/** How a share is reported to the event listener. */
enum class ShareEventLogType {
    Default
}
