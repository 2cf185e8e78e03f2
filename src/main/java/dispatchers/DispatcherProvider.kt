package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers work is sent to; tests may hand in their own. */
interface DispatcherProvider {
    /** For blocking I/O. */
    fun io(): CoroutineDispatcher

    /** For CPU-bound work. */
    fun default(): CoroutineDispatcher

    /** For work started in the background that nobody waits on. */
    fun background(): CoroutineDispatcher

    /** The main thread. */
    fun main(): CoroutineDispatcher

    companion object {
        /** The dispatchers of kotlinx.coroutines. */
        fun create(): DispatcherProvider = DefaultDispatcherProvider
    }
}

/** The dispatchers of kotlinx.coroutines. */
object DefaultDispatcherProvider : DispatcherProvider {
    override fun io(): CoroutineDispatcher = Dispatchers.IO
    override fun default(): CoroutineDispatcher = Dispatchers.Default
    override fun background(): CoroutineDispatcher = Dispatchers.Default
    override fun main(): CoroutineDispatcher = Dispatchers.Main
}
