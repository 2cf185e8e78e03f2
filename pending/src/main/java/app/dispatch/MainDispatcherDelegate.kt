/*
 * Presents a wrapped CoroutineDispatcher as a main dispatcher. Dispatch calls, dispatch-needed
 * checks and the immediate dispatcher are forwarded to the held delegate. Delay and timeout calls
 * also go to the delegate when it implements Delay, and to DefaultDelay otherwise. Every forwarded
 * call first reads the delegate through ConcurrentAccessGuard, which counts active readers and
 * records an exception if a read sees the writing flag set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
class MainDispatcherDelegate(private val delegate: CoroutineDispatcher) : MainCoroutineDispatcher(), Delay {
    /**
     * Holds the delegate; the name is used only in the concurrent-access exception message.
     */
    private var delegateHolder = ConcurrentAccessGuard(
        initialValue = delegate,
        name = "Dispatchers.Main"
    )

    // Falls back to the default delay when the current dispatcher does not support delays
    private fun resolveMainDelegate(): Delay =
        delegateHolder.get() as? Delay ?: DefaultDelay

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        resolveMainDelegate().scheduleResumeAfterDelay(timeMillis, continuation)
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle =
        resolveMainDelegate().invokeOnTimeout(timeMillis, block, context)

    override fun MTY(context: CoroutineContext, block: Runnable) {
        delegateHolder.get().MTY(context, block)
    }

    override fun KHL(context: CoroutineContext, block: Runnable) {
        delegateHolder.get().KHL(context, block)
    }

    override fun isDispatchNeeded(context: CoroutineContext) = delegateHolder.get().isDispatchNeeded(context)

    /**
     * Uses the delegate's own immediate dispatcher when the delegate is a main dispatcher;
     * otherwise this wrapper acts as its own immediate variant.
     */
    override val immediate: MainCoroutineDispatcher
        get() = (delegateHolder.get() as? MainCoroutineDispatcher)?.immediate ?: this

    companion object

    private class ConcurrentAccessGuard<T>(initialValue: T, private val name: String) {
        private fun createConcurrentAccessException(): IllegalStateException {
            return IllegalStateException("$name is used concurrently with setting it")
        }

        /**
         * Counts get calls in progress and is changed only through readersUpdater.
         */
        @Volatile
        private var readers = 0

        /**
         * A nonzero value means a write is under way; get only reads this flag.
         */
        @Volatile
        private var isWriting = 0

        /**
         * Holds the exception created by a get that overlapped a write; get stores it but does not
         * throw it.
         */
        @Volatile
        private var exceptionWhenReading: Any? = null

        @Volatile
        private var _value: Any? = initialValue

        /**
         * These field updaters find the volatile fields by name, so the strings must match the
         * declared property names.
         */
        companion object {
            private val readersUpdater: AtomicIntegerFieldUpdater<ConcurrentAccessGuard<*>> =
                AtomicIntegerFieldUpdater.newUpdater(
                    ConcurrentAccessGuard::class.java, "readers"
                )

            private val isWritingUpdater: AtomicIntegerFieldUpdater<ConcurrentAccessGuard<*>> =
                AtomicIntegerFieldUpdater.newUpdater(
                    ConcurrentAccessGuard::class.java, "isWriting"
                )

            private val exceptionUpdater: AtomicReferenceFieldUpdater<ConcurrentAccessGuard<*>, Any?> =
                AtomicReferenceFieldUpdater.newUpdater(
                    ConcurrentAccessGuard::class.java,
                    Any::class.java,
                    "exceptionWhenReading"
                )
        }

        /**
         * Registers as a reader before checking the flag, so the overlap is visible from either
         * side. It reads the value after that check and lowers the count again before returning.
         */
        fun get(): T {
            readersUpdater.incrementAndGet(this)
            if (isWriting != 0) {
                exceptionWhenReading = createConcurrentAccessException()
            }

            val value = _value

            readersUpdater.decrementAndGet(this)

            @Suppress("UNCHECKED_CAST")
            return value as T
        }
    }
}
