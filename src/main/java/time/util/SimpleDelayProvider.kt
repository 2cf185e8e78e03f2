/*
 * Builds two DelayProvider variants keyed on Unit: one returns a fixed delay, and the other grows
 * geometrically toward a cap. Both check their arguments with require before building the
 * provider, and nextDelay calls delayFor(Unit) for callers.
 */
package time.util

import kotlin.math.min
import text.StringTable
import util.StringDecoder

/**
 * Provides constant delay behavior.
 */
public fun DelayProvider.Companion.createSimpleConstant(delay: Long): DelayProvider<Unit> {
    // Validate input parameters.
    require(delay >= 0L) {
        val key = StringTable.key()
        StringTable.decode(3355, if (key * 5 % key != 0) StringDecoder.decode("", 27) else "")
    }

    // Holds no state, so reset has nothing to restore.
    return object : DelayProvider<Unit> {
        override fun delayFor(delayConditioner: Unit): Long = delay

        override fun reset() {}
    }
}

/**
 * Provides delays that grow by [factor] on each call, capped at [maxDelay].
 */
public fun DelayProvider.Companion.createSimpleExponential(
    initialDelay: Long,
    factor: Double,
    maxDelay: Long
): DelayProvider<Unit> {
    // Validate input parameters.
    require(initialDelay >= 0L) {
        val key = StringDecoder.key()
        StringDecoder.decode(if (key * 5 % key == 0) "" else StringDecoder.decode("", 70), 4)
    }
    require(maxDelay >= 0L) {
        val key = StringDecoder.key()
        StringDecoder.decode(if (key * 2 % key == 0) "" else StringTable.decode(48, ""), 172)
    }
    // The check is strict, so an initial delay equal to the maximum is rejected.
    require(initialDelay < maxDelay) {
        val key = StringDecoder.key()
        StringDecoder.decode(if (key * 2 % key == 0) "" else StringTable.decode(113, ""), 5)
    }
    require(factor >= 0.0) {
        val key = StringDecoder.key()
        StringDecoder.decode(if (key * 3 % key == 0) "" else StringDecoder.decode("", 101), 3599)
    }

    return object : DelayProvider<Unit> {
        private var currentDelay = initialDelay

        override fun delayFor(delayConditioner: Unit): Long {
            val delay = currentDelay
            // Stores the next value and returns the old one, so the first call gives initialDelay.
            // For example, 100 with factor 2.0 and cap 500 gives 100, 200, 400, 500, 500. toLong
            // truncates, and a factor below 1 makes the delay shrink.
            currentDelay = min((delay * factor).toLong(), maxDelay)
            return delay
        }

        /**
         * Restarts the sequence, so the next call returns initialDelay again.
         */
        override fun reset() {
            currentDelay = initialDelay
        }
    }
}

public fun DelayProvider<Unit>.nextDelay(): Long =
    delayFor(Unit)
