package com.prinovo.app.motion.scene

/** Done share of the export, 0.0 to 1.0 (NaN when max is 0). */
fun ExportProgress.getPercentage(): Double = current.toDouble() / max

/** Frames still to export. */
fun getRemaining(progress: ExportProgress): Int = progress.max - progress.current
