/*
 * Single suspending callback that receives a rectangle, implemented by BoundsDispatcher.
 */
package layout

import geometry.Rect2

interface SuspendRectHandler {
    suspend fun dispatch(rect: Rect2)
}
