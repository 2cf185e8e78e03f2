/*
 * Callback contract for moving an item between positions or swiping one away.
 */
package app.timeline2

interface ItemTouchListener {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
    fun onItemSwiped(position: Int);
}
