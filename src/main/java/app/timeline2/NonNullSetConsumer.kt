/*
 * Takes a set of Long ids and ignores it, acting as a no-op callback.
 */
package app.timeline2

internal object NonNullSetConsumer : (Set<Long>) -> Unit {
    override fun invoke(p1: Set<Long>) {
        // intentionally empty
    }
}
