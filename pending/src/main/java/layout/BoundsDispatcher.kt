/*
 * Passes a rectangle to every registered handler in turn by calling handleRect on each.
 */
package layout

import collection.MutableVector
import geometry.Rect2

internal class BoundsDispatcher : SuspendRectHandler {
    /**
     * The vector starts with sixteen empty slots and a size of zero. Only the first size entries
     * are ever read.
     */
    val handlers: MutableVector<BaseActivity2> = MutableVector(arrayOfNulls(16), 0)
    override suspend fun dispatch(rect: Rect2) {
        val size = handlers.size
        // The do-while runs its body before testing, so this guard keeps an empty vector from
        // reading slot zero.
        if (size > 0) {
            val content = handlers.content
            var index = 0
            do {
                (content[index] as BaseActivity2).handleRect(rect)
            } while (++index < size)
        }
    }
}
