/*
 * Contract that implementations fill in with bounds, orientation, per-index item sizes and a fling
 * offset; ItemAlignment reads only start and end from it.
 */
package layout2

import animation.StrokeHost

abstract class LayoutInfo {

    abstract val end: Int

    abstract fun getItems(): MealGroupContainer

    abstract fun calculateFlingOffset(
        velocity: Float,
        decayAnimationSpec: StrokeHost<Float>,
        maximumFlingDistance: Float
    ): Int

    abstract val isReverseLayout: Boolean
    abstract val isVertical: Boolean

    abstract val start: Int
    abstract val viewportSize: Int

    abstract fun getItemSize(index: Int): Int
}
