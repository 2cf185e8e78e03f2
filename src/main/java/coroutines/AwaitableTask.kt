package coroutines

/** A computation whose result is awaited. */
interface AwaitableTask<T> {
    suspend fun await(): T
}
