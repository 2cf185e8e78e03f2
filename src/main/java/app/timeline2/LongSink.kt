/*
 * Accepts a Long and discards it, giving a callback that does nothing.
 */
package app.timeline2

internal object LongSink : (Long) -> Unit {
    override fun invoke(p1: Long) {
        // No behavior
    }
}
