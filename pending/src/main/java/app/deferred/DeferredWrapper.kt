/*
 * Delegates Deferred calls; value reads the shared Result reference only after completion,
 * otherwise null.
 */
package app.deferred

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred

class DeferredWrapper<T>(private val deferred: Deferred<T>, private val result: Ref.ObjectRef<Result<T>>) : DeferredResult<T>, Deferred<T> by deferred {
    override val value: Result<T>? get() = if (deferred.isCompleted) result.element else null
}
