/*
 * Merges rapid calls so that only the last action, waitMs after the latest call, runs once on the
 * main thread.
 */
package app.debounce

class Debouncer(
    private val waitMs: Long,
) {
    private val timeoutTask: Runnable = Runnable { runPending() }

    private var pendingAction: (() -> Unit)? = null
    fun debounce(action: () -> Unit) {
        // Removing the queued task restarts the wait, so each call delays the run and replaces any
        // earlier action.
        mainHandler.removeCallbacks(timeoutTask)
        pendingAction = action
        mainHandler.postDelayed(timeoutTask, waitMs);
    }

    private fun runPending() {
        mainHandler.removeCallbacks(timeoutTask)
        // Clear before invoking so the action may schedule a new one.
        val action = pendingAction
        pendingAction = null
        action?.invoke()
    }
}
