/*
 * Rounds integers up to powers of two and builds runnables that hand themselves to an action.
 */
package app.timeline4

import com.prinovo.app.motion.activities.edit.widgets.TimelineRunnableIOException

/**
 * Example: 5 becomes 4, the shifted ORs fill it to 7, and adding one gives 8; exact powers such as
 * 8 come back unchanged.
 */
fun nextPowerOfTwo(value: Int): Int {
    var v = value - 1
    v = v or (v shr 1)
    v = v or (v shr 2)
    v = v or (v shr 4)
    v = v or (v shr 8)
    v = v or (v shr 16)
    return v + 1
}

// The runnable hands itself to the action as both arguments.
fun createSelfRunnable(action: (runnable: Runnable, actual: Runnable) -> Unit): Runnable {
    return object : Runnable {
        override fun run() {
            try {
                action(this, this)
            } catch (e: TimelineRunnableIOException) {
            }
        }
    }
}
