package com.prinovo.mediacore.naxyasync

import java.util.concurrent.LinkedBlockingQueue

/**
 * A worker thread: [onStart] runs on it first, then [doWork] runs over and over; tasks handed to
 * [runInWorker] run on it in order, when [doWork] lets them ([allowSleepUntilCommand]).
 */
abstract class AsyncWorker {
    private val commands = LinkedBlockingQueue<() -> Unit>()
    private var thread: Thread? = null

    protected open fun onStart() {}
    protected open fun onStop() {}
    protected abstract fun doWork()

    /** Starts the worker thread (once). */
    @Synchronized
    fun startWorker() {
        if (thread != null) return
        thread = Thread({
            onStart()
            try {
                while (!Thread.currentThread().isInterrupted) doWork()
            } catch (e: InterruptedException) {
                // stopped
            } finally {
                onStop()
            }
        }, javaClass.simpleName).apply {
            isDaemon = true
            start()
        }
    }

    /** Runs [task] on the worker thread. */
    fun runInWorker(task: () -> Unit) {
        commands.put(task)
    }

    /** Waits for the next task and runs it, then runs any others already waiting. */
    protected fun allowSleepUntilCommand() {
        commands.take().invoke()
        while (true) commands.poll()?.invoke() ?: break
    }
}
