/*
 * Declares converting a rectangle and suspending on a lazily supplied rectangle.
 */
package layout

import geometry.Rect2

interface LocalRectProvider {
    fun toLocalRect(localRect: Rect2): Rect2
    suspend fun awaitLocalRect(localRect: () -> Rect2)
}
