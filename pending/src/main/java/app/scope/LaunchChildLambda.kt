/*
 * Drains the scope's deferred map and launches a child per value that awaits it and executes it as
 * media content.
 */
package app.scope

import app.deferred.DeferredMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import media.composition.MediaContent

internal class LaunchChildLambda(
    private val scope: app.scope.ScopeHost<*>,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun CoroutineScope.invoke() {
        val exits: DeferredMap<*, *> = app.scope.ScopeHost.deferredMap(scope)
        // NonCancellable lets the children finish despite caller cancellation; supervisorScope
        // keeps one failure from cancelling siblings.
        withContext(NonCancellable) {
            supervisorScope {
                exits.drainValues().forEach { d ->
                    launch { (d.await() as MediaContent).execute() }
                }
            }
        }
    }
}
