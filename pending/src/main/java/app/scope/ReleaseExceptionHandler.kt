/*
 * A coroutine exception handler that logs any exception it receives through the host's logger as a
 * resource-release error, tagged ResourceReleaseException.
 */
package app.scope

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ReleaseExceptionHandler(key: CoroutineExceptionHandler.Key, private val host: ScopeHost) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    /**
     * It only logs and does not rethrow, so handling ends here.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        host.logger().error(
            "ResourceReleaseException",
            "An exception occurred while releasing a resource",
            exception
        )
    }
}
