package com.prinovo.app.motion.activities.edit.widgets

import app.timeline2.TimelineSource

/** Tells whether the item at an index lies on a visible row or inside the viewport. */
internal class VisibilityFilter(private val source: TimelineSource, private val manager: TimelineLayoutManager) : (Int) -> Boolean {
    override fun invoke(index: Int): Boolean {
        val rowIndex = source.getRowIndex(index)
        val startX = rowIndex * manager.unitWidth - manager.rowScrollOffset + manager.topInset
        val endX = startX + manager.unitWidth
        val isRowVisible = manager.visibleRows.contains(rowIndex)

        // In the time-positioned mode the element's time span has to be on screen as well
        val element = source.getElement(index)
        val timeX = (element.startTime * manager.timeScale) / 1000 - manager.scrollOffset + manager.width / 2 - manager.leftInset
        val timeXEnd = (element.endTime * manager.timeScale) / 1000 - manager.scrollOffset + manager.width / 2 + manager.leftInset

        val isInVisibleRange = when(source.getLayoutItem(index)) {
            TimelineLayoutManager.ItemParams.LayoutMode.TIMED -> isRowVisible || (timeXEnd >= 0 && timeX <= manager.width && endX >= 0 && startX <= manager.height)
            else -> isRowVisible || (endX >= 0 && startX <= manager.height)
        }
        return isInVisibleRange
    }
}
