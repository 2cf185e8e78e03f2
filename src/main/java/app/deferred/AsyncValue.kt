package app.deferred

import kotlinx.coroutines.Deferred

/**
 * A [Deferred] value that stores its result (or exception).
 */
internal interface AsyncValue<out T> : Deferred<T> {
    val result: Result<T>?
}
