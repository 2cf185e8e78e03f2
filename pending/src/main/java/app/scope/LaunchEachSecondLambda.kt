package app.scope

import app.deferred.DeferredMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches one child coroutine per deferred of [deferreds], each awaiting it
 * and executing the result.
 */
class LaunchEachSecondLambda(
    private val deferreds: DeferredMap,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun CoroutineScope.invoke() {
        // Every awaited value must be a CapsVerifier; any other type throws ClassCastException
        // inside its child.
        deferreds.drainValues().forEach { d -> launch { (d.await() as CapsVerifier).execute() } }
    }
}
