package com.prinovo.app.motion.scene

import java.util.concurrent.atomic.AtomicInteger

private val exportLocks = AtomicInteger(0)

/** Marks an export as running; each call is undone by one [unlockForExport]. */
fun lockForExport() {
    exportLocks.incrementAndGet()
}

fun unlockForExport() {
    exportLocks.updateAndGet { (it - 1).coerceAtLeast(0) }
}

/** Whether an export is running. */
val isLockedForExport: Boolean get() = exportLocks.get() > 0
