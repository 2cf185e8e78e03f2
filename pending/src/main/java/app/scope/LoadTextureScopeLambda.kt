package app.scope

import app.deferred.DeferredMap
import kotlinx.coroutines.coroutineScope

/**
 * Forwards the map to launchEachSecondLambda inside a coroutineScope block.
 */
internal suspend fun loadTextureScopeLambda(scope: DeferredMap<*, *>) {
    coroutineScope {
        launchEachSecondLambda(scope)
    }
}
