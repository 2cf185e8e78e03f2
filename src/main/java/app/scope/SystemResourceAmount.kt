/*
 * Holds a memory amount and a video decoder count, and checks on construction that neither is
 * negative.
 */
package app.scope

import app.validation.NonNegativeChecks

data class SystemResourceAmount(val memory: Long, val videoDecoders: Int) {
    init {
        NonNegativeChecks.requireNonNegativeLong(memory, "memory")
        // The Int is widened to Long so the same Long check can be reused.
        NonNegativeChecks.requireNonNegativeLong(videoDecoders.toLong(), "videoDecoders")
    }


    companion object {
        val ZERO = SystemResourceAmount(0, 0)
    }
}
