package com.prinovo.app.motion.scene

/**
 * Represents the export progress with current and maximum values, and when it was reached
 * ([emittedNs], nanoseconds since the export started).
 */
data class ExportProgress(
    val current: Int,
    val max: Int,
    val emittedNs: Long = 0L,
) {
    companion object {
        /**
         * A nonzero max keeps a current/max ratio near zero instead of dividing by zero.
         */
        val ZERO = ExportProgress(0, Int.MAX_VALUE)
    }
}
