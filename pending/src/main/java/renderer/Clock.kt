/*
 * Supplies the current time as a Long, recomputed on every read of now.
 */
package renderer

import app.time.Instant2

object Clock {
    val now: Long get() = readMillis()

    private fun readMillis(): Long =
        Instant2.factory.ofNanos(System.currentTimeMillis() * 1_000_000L)

}
