package app.util2

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

private val mainHandler: Handler by lazy {
    Handler(Looper.getMainLooper())
}

/**
 * @param executor [Executor] to run task on, or null for the task's default executor
 * @param action lambda that will be executed by this task
 */
fun <RESULT> async(executor: Executor? = null, action: () -> RESULT) : BackgroundTask<RESULT> {
    val task = BackgroundTask(action)
    // The task is started from the main thread
    mainHandler.post { runOn(executor, task) }
    return task
}

private fun runOn(executor: Executor?, task: BackgroundTask<*>) {
    when {
        executor != null ->task.executeOnExecutor(executor, *arrayOfNulls<Void>(0))
        else -> task.execute(*arrayOfNulls<Void>(0))
    }
}
