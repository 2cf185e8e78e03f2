/*
 * Blocks the calling thread for a random time, then always throws EffectIntegrityException
 * carrying the current effect signature.
 */
package com.prinovo.app.motion.activities.main

import com.prinovo.app.motion.scene.visualeffect.getEffectSig
import text.StringTable
import java.util.Random
import kotlin.math.abs

/**
 * Waits a random delay, then fails with the current effect signature.
 */
internal object EffectIntegrityChecker : () -> Nothing {

    override fun invoke(): Nothing
    {
        val random = Random()
        // nextLong() % 15000 lies in -14999..14999, so the sleep spans 100..15099 ms; a remainder
        // of -4200 gives 4300 ms.
        Thread.sleep(100 + abs(random.nextLong() % 15000L))
        throw EffectIntegrityException(
            StringBuilder()
            .append(StringTable.decode("", 5))
            .append(getEffectSig())
                .toString()
        )
    }
}
