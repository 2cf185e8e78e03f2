package com.prinovo.app.motion.activities.edit.widgets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.timeline2.TimelineSource
import com.prinovo.widget.RecyclerViewEx
import gesture.ScaleDetector
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Lays the editor's timeline out by time: each item spans its [LayoutParams.startTime] to
 * [LayoutParams.endTime] (milliseconds) at [pixelsPerSecond], on the row that the adapter (a
 * [TimelineSource]) gives it, one [trackHeight] per row. It scrolls both ways, and a pinch on the
 * timeline ([RecyclerViewEx] hands it on) zooms the time axis around the fingers.
 */
class TimelineLayoutManager(context: Context) : RecyclerView.LayoutManager(), RecyclerViewEx.ScaleListener {

    /** Where a timeline item lies in time, and how it behaves there. */
    class LayoutParams(var startTime: Int, var endTime: Int) :
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

        enum class LayoutMode { DEFAULT, CLIP, ELEMENT, THUMBNAIL, DRAGGABLE, LIFTABLE }

        var layoutMode: LayoutMode = LayoutMode.DEFAULT

        /** The track row that the item lies on. */
        var rowIndex: Int = 0
    }

    private val density = context.resources.displayMetrics.density

    /** Whether the scene is playing; each child that listens for it hears of a change. */
    var playing: Boolean by PlayingStateObserver(false, this)

    /** The zoom of the time axis. */
    var pixelsPerSecond: Float = 100f * density
        set(value) {
            field = value.coerceIn(MIN_PIXELS_PER_SECOND * density, MAX_PIXELS_PER_SECOND * density)
            requestLayout()
        }

    var trackHeight: Int = (48 * density).roundToInt()

    /** Room before time zero, so that the start of the scene can be brought under the playhead. */
    var leftInset: Int = 0

    /** The horizontal scroll, in pixels from time zero. */
    var scrollOffset: Int = 0
        private set

    private var rowScrollOffset = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams = LayoutParams(0, 0)

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean = lp is LayoutParams

    override fun canScrollHorizontally(): Boolean = true

    override fun canScrollVertically(): Boolean = true

    private fun xOf(time: Int): Int = leftInset + (time * pixelsPerSecond / 1000f).roundToInt() - scrollOffset

    /** The adapter when it says which row each item is on. */
    private var sourceAdapter: TimelineSource? = null

    private fun rowOf(position: Int): Int = sourceAdapter?.getRowIndex(position) ?: position

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        sourceAdapter = newAdapter as? TimelineSource
        removeAllViews()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        for (i in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(i)
            val lp = view.layoutParams as? LayoutParams ?: continue
            val left = xOf(lp.startTime)
            val right = max(left + 1, xOf(lp.endTime))
            val top = rowOf(i) * trackHeight - rowScrollOffset
            if (right < 0 || left > width || top + trackHeight < 0 || top > height) {
                recycler.recycleView(view)
                continue
            }
            addView(view)
            view.measure(
                View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(trackHeight, View.MeasureSpec.EXACTLY),
            )
            layoutDecorated(view, left, top, right, top + trackHeight)
        }
    }

    private fun contentWidth(): Int {
        var end = 0
        for (i in 0 until childCount) (getChildAt(i)?.layoutParams as? LayoutParams)?.let { end = max(end, it.endTime) }
        return leftInset + (end * pixelsPerSecond / 1000f).roundToInt()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val target = (scrollOffset + dx).coerceIn(0, max(0, contentWidth()))
        val moved = target - scrollOffset
        scrollOffset = target
        onLayoutChildren(recycler, state)
        return moved
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        var rows = 0
        for (i in 0 until state.itemCount) rows = max(rows, rowOf(i) + 1)
        val target = (rowScrollOffset + dy).coerceIn(0, max(0, rows * trackHeight - height))
        val moved = target - rowScrollOffset
        rowScrollOffset = target
        onLayoutChildren(recycler, state)
        return moved
    }

    private var scaleFocusTime = 0f

    override fun onScaleBegin(detector: ScaleDetector?): Boolean {
        detector ?: return false
        scaleFocusTime = (detector.focusX - leftInset + scrollOffset) * 1000f / pixelsPerSecond
        return true
    }

    override fun onScaleEnd(detector: ScaleDetector?) {}

    /** Zooms the time axis, keeping the time under the fingers in place. */
    override fun onScale(detector: ScaleDetector?): Boolean {
        detector ?: return false
        pixelsPerSecond *= detector.scaleFactor
        scrollOffset = max(0, (leftInset + scaleFocusTime * pixelsPerSecond / 1000f - detector.focusX).roundToInt())
        return true
    }

    private companion object {
        const val MIN_PIXELS_PER_SECOND = 4f
        const val MAX_PIXELS_PER_SECOND = 2000f
    }
}
