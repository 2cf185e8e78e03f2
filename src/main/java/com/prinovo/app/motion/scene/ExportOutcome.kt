/*
 * Export result: peak media usage, which may be null, and an error that defaults to null.
 */
package com.prinovo.app.motion.scene

import media.render.MediaUsageLimits

public data class ExportOutcome(
    val peakMediaUsage: MediaUsageLimits?,
    val error: Throwable? = null
)
