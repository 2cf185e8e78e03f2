/*
 * Launches one child per deferred, verifiers before contents, each awaiting its value then
 * executing it; launch order does not make the executions run in order.
 */
package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import media.composition.MediaContent

internal class SyncAllLambda(
    private val verifiers: List<Deferred<CapsVerifier>>,
    private val contents: List<Deferred<MediaContent>>,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun CoroutineScope.invoke() {
        verifiers.forEach { d -> launch { d.await().execute() } }
        contents.forEach { d -> launch { d.await().execute() } }
    }
}
