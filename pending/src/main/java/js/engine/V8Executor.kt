/*
 * Runs closures against one V8 runtime that belongs to a single background thread. Callers hand
 * each closure to that thread through a SynchronousQueue, the worker runs them one at a time, and
 * each caller blocks on a latch until its own closure finishes. Every closure gets a
 * V8ResourceScope, which is released after the action whether it returned or threw. A timeout is
 * reported to Crashlytics, but the caller keeps waiting.
 */
package js.engine

import app.logging2.TaggedLog
import com.eclipsesource.v8.V8
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CountDownLatch
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.concurrent.thread
import text.StringTable
import util.StringDecoder

class V8Executor(private val tag: String = "") {
    private lateinit var runtime: V8
    /**
     * A SynchronousQueue holds nothing, so put returns only once the worker has taken the task,
     * and only one task is handed over at a time.
     */
    private val taskQueue = SynchronousQueue<() -> Unit>()
    private var running = true

    init {
        // The runtime is created, used and released on this worker thread only
        thread(name = StringDecoder.decode(1007, "") + tag) {
            TaggedLog.logInfoObject(this, StartLabel)
            runtime = V8.createV8Runtime()

            while (running) {
                val task = taskQueue.take()
                task()
            }

            runtime.release(false)
            TaggedLog.logInfoObject(this, StopLabel)
        }
    }

    /**
     * The action's exception is rethrown on the caller's thread, and a null result ends in a
     * RuntimeException. For example, the default 15000 ms puts the deadline 15,000,000,000 ns
     * after the handoff.
     */
    fun <T> runWithTimeout(timeoutMs: Int = 15000, action: (V8ResourceScope, V8) -> T): T {
        val taskId = V8Converters.counter.incrementAndGet()
        var result: T? = null
        var failure: Throwable? = null
        val startTime = System.nanoTime()
        val latch = CountDownLatch(1)

        val task: () -> Unit = {
            val scope = V8ResourceScope(runtime)
            val runStart = System.nanoTime()
            result = try { action(scope, runtime) } catch (e: Throwable) { failure = e; null }
            val runEnd = System.nanoTime()
            val releaseStart = System.nanoTime()
            scope.release()
            val releaseEnd = System.nanoTime()
            latch.countDown()
        }

        taskQueue.put(task) // Blocks until accepted by worker

        val deadline = System.nanoTime() + timeoutMs * 1_000_000L
        var alerted = false
        var completed = false
        // Keeps waiting after the deadline; the timeout is only reported once
        while (running && !completed) {
            // Waiting in 10 ms slices lets the loop check the deadline and the running flag
            // between waits.
            completed = latch.await(10, TimeUnit.MILLISECONDS)
            if (!alerted) {
                val now = System.nanoTime()
                if (now > deadline) {
                    FirebaseCrashlytics.getInstance().recordException(
                        TimeoutException(StringDecoder.decode(29, "") + taskId
                                + StringDecoder.decode(4, "") + tag
                                + StringDecoder.decode(103, "") + timeoutMs
                                + ')'
                        )
                    )
                    alerted = true
                }
            }
        }
        val finalTime = System.nanoTime()
        failure?.let { throw it }
        return result ?: throw RuntimeException(StringDecoder.decode(1617, ""))
    }
}

// Labels
private object StartLabel : () -> String {
    /**
     * Supplies the start label; the object itself is passed to TaggedLog as a () -> String.
     */
    override fun invoke(): String {
        return StringTable.decode("", 54)
    }
}

private object StopLabel : () -> String {
    override fun invoke(): String {
        return StringTable.decode("", 77)
    }
}
