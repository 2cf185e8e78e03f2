package app.scope

import app.deferred.DeferredMap
import kotlinx.coroutines.r5

/**
 * Forwards the map to launchEachSecondLambda inside the r5 block.
 */
internal suspend fun loadTextureScopeLambda(scope: DeferredMap<*, *>) {
    r5 {
        launchEachSecondLambda(scope)
    }
}
