/*
 * Runs transform on the receiver only when condition holds; otherwise returns the receiver.
 */
package app.imaging

fun <T> T.applyIf(condition: Boolean, transform: T.() -> T): T {
    return if (condition) transform() else this
}
