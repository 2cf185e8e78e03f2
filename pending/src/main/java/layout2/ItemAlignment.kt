/*
 * Pick where an item begins within layoutInfo's start–end span: flush with the start, flush with
 * the end, or centered.
 */
package layout2

object ItemAlignment {

    /**
     * Start 0, end 100, size 30 gives 0 + 70 / 2 = 35.
     */
    val centerAlignment: (LayoutInfo, MealGroupContainer) -> Int =
        { layoutInfo, element ->
            val end = layoutInfo.end
            layoutInfo.start + (end - layoutInfo.start - element.size) / 2
        }

    val startAlignment: (LayoutInfo, MealGroupContainer) -> Int =
        { layoutInfo, _ -> layoutInfo.start }

    val endAlignment: (LayoutInfo, MealGroupContainer) -> Int =
        { layoutInfo, element -> layoutInfo.end - element.size }
}
