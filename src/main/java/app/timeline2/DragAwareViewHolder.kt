/*
 * Pair of hooks DragSwipeCallback calls when a gesture starts and ends.
 */
package app.timeline2

interface DragAwareViewHolder {
    fun onDragStart()
    fun onDragEnd()
}
