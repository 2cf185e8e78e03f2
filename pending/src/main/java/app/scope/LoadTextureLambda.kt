package app.scope

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Suspends until the load finishes, even if the calling coroutine is cancelled meanwhile.
 */
internal suspend fun loadTextureLambda(host: ScopeHost) {
    // The map is read before switching context; the work below is not cancelled with the caller
    val deferredMap = host.deferredMap()
    withContext(NonCancellable) {
        loadTextureScopeLambda(deferredMap)
    }
}
