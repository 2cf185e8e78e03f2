package app.deferred

import java.util.NoSuchElementException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus

/**
 * Creates a scope with a new job whose parent is the job of this scope.
 */
internal fun CoroutineScope.childScope(): CoroutineScope = this + SupervisorJob(coroutineContext[Job])

/**
 * Like [DeferredMap.replaceAsync] but throws [NoSuchElementException]
 * if the map doesn't contain [key].
 */
internal fun <K : Any, V> DeferredMap<K, V>.getOrThrow(key: K, replace: suspend (V) -> V): Deferred<V> {
    return replaceAsync(key, replace) ?: throw NoSuchElementException("The map doesn't contain the key: $key")
}
