/*
 * Callable that adds one to a shared Ref.IntRef each time it runs, returning quietly if
 * PackagedScenePreParseException is thrown.
 */
package app.export4

import com.prinovo.app.motion.project.PackagedScenePreParseException
import kotlin.jvm.internal.Ref

internal class IntRefCounter(
    private val counter: Ref.IntRef,
) : () -> Unit {
    override fun invoke() {
        try {
            perform()
        } catch (e: PackagedScenePreParseException) {
            return
        }
    }

    private fun perform() {
        counter.element = counter.element + 1
    }
}
