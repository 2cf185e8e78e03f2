package util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

private val asyncExecutor = Executors.newCachedThreadPool()

/** Runs [block] on a background thread; [then] hands its result to the main thread. */
fun <T> runAsync(block: () -> T): AsyncRun<T> = AsyncRun(block)

class AsyncRun<T> internal constructor(block: () -> T) {
    private val main = Handler(Looper.getMainLooper())
    private var result: Result<T>? = null
    private var callback: ((T) -> Unit)? = null

    init {
        asyncExecutor.execute {
            val outcome = runCatching(block)
            main.post {
                result = outcome
                deliver()
            }
        }
    }

    /** [callback] runs on the main thread with the block's result once it is done; a failure is thrown there. */
    fun then(callback: (T) -> Unit): AsyncRun<T> {
        main.post {
            this.callback = callback
            deliver()
        }
        return this
    }

    private fun deliver() {
        val outcome = result ?: return
        val target = callback ?: return
        callback = null
        target(outcome.getOrThrow())
    }
}
