package logging

/** Where a media or render part reports a problem worth noting (a tag, a message and its cause). */
interface DiagnosticLogger {
    fun log(tag: String, message: String, throwable: Throwable?)
}
