/*
 * Callable that adds one to a shared Ref.IntRef on each invocation; a PackagedSceneParseException
 * raised during the increment is caught and ignored inside perform, and invoke catches it again.
 */
package app.export4

import com.prinovo.app.motion.project.PackagedSceneParseException
import kotlin.jvm.internal.Ref

class IntRefIncrementer(
    private val counter: Ref.IntRef,
) : () -> Unit {
    override fun invoke() {
        try {
            perform()
        } catch (e: PackagedSceneParseException) {
            return
        }
    }

    private fun perform() {
        try {
            counter.element = counter.element + 1
        } catch (e: PackagedSceneParseException) {
        }
    }
}
