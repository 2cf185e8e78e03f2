/*
 * Runs an action through async on the given executor and hands its result to one registered
 * handler. A start during a run only sets a flag, and the result callback restarts once, so
 * several overlapping starts collapse into one extra run. Failures go to errorHandlers in order,
 * and the first that returns true stops the search. If none does, the throwable is rethrown.
 */
package app.util2

import android.os.AsyncTask
import text.TextDecoder
import java.util.concurrent.Executor

class ResultTask<RESULT>(
    private val executor: Executor?,
    val action: () -> RESULT
) {
    private var rerunPending = false
    private var running = false
    private var resultHandler: ((RESULT) -> Unit)? = null
    val errorHandlers = mutableListOf<(Throwable) -> Boolean>()

    /**
     * Only one handler may be set, and not while a run is in progress; breaking either rule throws
     * IllegalStateException.
     */
    fun withResultHandler(resultHandler: (RESULT) -> Unit): ResultTask<RESULT> {
        if (running) {
            throw IllegalStateException(TextDecoder.decode("", -32))
        }
        if (this.resultHandler != null) {
            throw IllegalStateException(TextDecoder.decode("", 83))
        }
        this.resultHandler = resultHandler
        return this
    }

    fun start() {
        // a start while running is remembered and run once the current run finishes
        if (running) {
            rerunPending = true
            return
        }

        running = true
        rerunPending = false

        val task = async(executor, { action() })
            .setResultHandler { result ->
                @Suppress("UNCHECKED_CAST")
                resultHandler?.let { handler -> handler(result as RESULT) }
                // Clearing running before the rerun check lets the nested start launch a run
                // instead of just setting the flag again.
                running = false
                if (rerunPending) {
                    start()
                }
            }
        val errorHandler: (Throwable) -> Unit = { ex ->
            val handled = errorHandlers.any {
                it(ex)
            }
            if (!handled) {
                throw ex
            }
        }
        // The guard is swapped in only while the task is still PENDING; any other status throws.
        if (task.status != AsyncTask.Status.PENDING) {
            throw IllegalStateException(TextDecoder.decode("", 41))
        }
        // chain the new handler after the task's current error handler
        val previousHandler = task.work
        task.work = GuardedInvoker(previousHandler, Throwable::class, task, errorHandler)
    }
}
