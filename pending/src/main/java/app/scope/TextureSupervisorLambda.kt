/*
 * Launches launchChildLambda and loadTextureLambda as two concurrent child coroutines of the
 * receiver scope.
 */
package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.textureSupervisorLambda(host: ScopeHost) {
        launch { launchChildLambda(host) }
        launch { loadTextureLambda(host) }
    }
