/*
 * Accepts a pair of floats and ignores both, acting as a no-op callback.
 */
package app.timeline2

internal object FloatPairSink : (Float, Float) -> Unit {
    override fun invoke(p1: Float, p2: Float) {
        // No behavior
    }
}
