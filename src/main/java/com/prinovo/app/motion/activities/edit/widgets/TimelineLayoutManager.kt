package com.prinovo.app.motion.activities.edit.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.motion.time.PlayerController
import app.timeline2.TimelineClipViewHolder
import app.timeline2.TimelineSource
import com.prinovo.app.motion.scene.sceneTimeFromLocalTime
import com.prinovo.widget.RecyclerViewEx
import gesture.ScaleDetector
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Lays the editor's timeline out by time: each item spans its [LayoutParams.startTime] to
 * [LayoutParams.endTime] (milliseconds) at [pixelsPerSecond], on the row that the adapter (a
 * [TimelineSource]) gives it, one [trackHeight] per row. It scrolls both ways, and a pinch on the
 * timeline ([RecyclerViewEx] hands it on) zooms the time axis around the fingers.
 */
class TimelineLayoutManager(context: Context) : RecyclerView.LayoutManager(), RecyclerViewEx.ScaleListener,
    RecyclerViewEx.TouchReleaseListener {

    /** Where a timeline item lies in time, and how it behaves there. */
    class LayoutParams(var startTime: Int, var endTime: Int) :
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

        /**
         * What an item is on its row. The timeline adapter's rows: [LAYER_HEADER] (the layer's
         * thumbnail, pinned at the left), [TRACK_ITEM] (the clip, by time, which is also the one that is
         * [DRAGGABLE] and [LIFTABLE]), [FOOTER_RULER] (the row behind the clip) and [FOOTER_ITEM].
         */
        enum class LayoutMode {
            DEFAULT, CLIP, ELEMENT, THUMBNAIL, FOOTER_RULER, FOOTER_ITEM;

            companion object {
                @JvmField val LAYER_HEADER = DEFAULT
                @JvmField val TRACK_ITEM = ELEMENT
                @JvmField val DRAGGABLE = ELEMENT
                @JvmField val LIFTABLE = ELEMENT
            }
        }

        var layoutMode: LayoutMode = LayoutMode.DEFAULT

        /** The track row that the item lies on. */
        var rowIndex: Int = 0
    }

    private val density = context.resources.displayMetrics.density

    private var playingState: Boolean by PlayingStateObserver(false, this)

    /**
     * Whether the scene is playing; each child that listens for it hears of a change. While it plays,
     * the timeline follows the editor's playhead ([PlayerController.currentTime]) frame by frame.
     */
    var playing: Boolean
        get() = playingState
        set(value) {
            playingState = value
            if (value) recyclerView?.postOnAnimation(followPlayback)
        }

    /** The editor whose playhead the timeline shows. */
    private val player = context as? PlayerController

    private var recyclerView: RecyclerView? = null

    /** The playhead's time; while playing, the timeline scrolls so that it stays at [leftInset]. */
    var currentTime: Int = 0
        set(value) {
            field = value
            if (playing) scrollOffset = max(0, (value * pixelsPerSecond / 1000f).roundToInt())
            requestLayout()
            recyclerView?.invalidate()
        }

    /** Where the playhead is drawn, in the timeline's pixels. */
    val playheadX: Int get() = xOf(player?.currentTime ?: currentTime)

    private val followPlayback: Runnable = object : Runnable {
        override fun run() {
            currentTime = player?.currentTime ?: return
            if (playing) recyclerView?.postOnAnimation(this)
        }
    }

    /** Draws the playhead over the clips. */
    private val playheadLine = object : RecyclerView.ItemDecoration() {
        private val paint = Paint().apply { color = Color.WHITE; strokeWidth = 2 * density }
        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val x = playheadX.toFloat()
            c.drawLine(x, 0f, x, parent.height.toFloat(), paint)
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        view.addItemDecoration(playheadLine)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        view.removeItemDecoration(playheadLine)
        view.removeCallbacks(followPlayback)
        recyclerView = null
        super.onDetachedFromWindow(view, recycler)
    }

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

    /** The kind of item [position] is: the adapter's word when it gives one, else the item's own. */
    private fun modeOf(position: Int, lp: LayoutParams): LayoutParams.LayoutMode =
        sourceAdapter?.getLayoutItem(position) ?: lp.layoutMode

    /** Rows behind first, then the clips, then the pinned headers on top (the last added gets touches first). */
    private val drawOrder = listOf(
        LayoutParams.LayoutMode.FOOTER_RULER, LayoutParams.LayoutMode.FOOTER_ITEM, LayoutParams.LayoutMode.CLIP,
        LayoutParams.LayoutMode.ELEMENT, LayoutParams.LayoutMode.THUMBNAIL, LayoutParams.LayoutMode.DEFAULT,
    )

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val positions = (0 until state.itemCount).sortedBy { i ->
            drawOrder.indexOf(sourceAdapter?.getLayoutItem(i) ?: LayoutParams.LayoutMode.ELEMENT)
        }
        for (i in positions) {
            val view = recycler.getViewForPosition(i)
            val lp = view.layoutParams as? LayoutParams ?: continue
            val mode = modeOf(i, lp)
            var left = xOf(lp.startTime)
            var right = max(left + 1, xOf(lp.endTime))
            when (mode) {
                LayoutParams.LayoutMode.FOOTER_RULER -> { left = 0; right = max(1, width) }
                LayoutParams.LayoutMode.DEFAULT, LayoutParams.LayoutMode.THUMBNAIL -> if (sourceAdapter != null) { left = 0; right = max(1, leftInset) }
                // The single layer's clip: its trim handles lie in its margins, outside its time span.
                LayoutParams.LayoutMode.CLIP -> { left -= lp.leftMargin; right += lp.rightMargin }
                else -> {}
            }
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

    /** The row of the main camera's clip when the timeline shows it, else null. */
    var cameraPosition: Int? = null

    /** The scroll, in the call form that the drag listeners use. */
    fun scrollOffset(): Int = scrollOffset

    /** The item to keep in place on the next layout; null lets the layout run from the scroll alone. */
    var anchorItem: View? = null
        private set

    fun setAnchorItem(view: View?) {
        anchorItem = view
    }

    /** The frames marked on the timeline while a clip is dragged (its start and end frames). */
    var markedFrames: Set<Int> = emptySet()
        private set

    /** Marks the frames that a drag has reached, and clears them when it ends. */
    fun applyFrameEvent(event: FrameEvent) {
        markedFrames = when (event) {
            is FrameEvent.FrameSetChange -> markedFrames - event.oldFrames + event.newFrames
            is FrameEvent.FrameMarker -> markedFrames + event.frame
            is FrameEvent.FrameValue -> setOf(event.frame)
            FrameEvent.IdleFrameEvent -> emptySet()
        }
    }

    fun updateFrameMarkers(event: FrameEvent) = applyFrameEvent(event)

    fun dispatchFrameEvent(event: FrameEvent) = applyFrameEvent(event)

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

    /** A tap on a clip's keyframe mark (within its trim handle's width) moves the editor's playhead to that keyframe. */
    override fun onTouchReleased(e: MotionEvent?, intercepted: Boolean) {
        val rv = recyclerView ?: return
        val child = rv.findChildViewUnder(e?.x ?: return, e.y) ?: return
        val holder = rv.getChildViewHolder(child) as? TimelineClipViewHolder ?: return
        val element = sourceAdapter?.getElement(holder.bindingAdapterPosition.takeIf { it >= 0 } ?: return) ?: return
        val time = (holder.keyframeView.keyframeTimes + holder.keyframeView.altKeyframeTimes)
            .map { sceneTimeFromLocalTime(element, it) }.minByOrNull { abs(xOf(it) - e.x) } ?: return
        if (abs(xOf(time) - e.x) > max(holder.edgeMargin, 1)) return
        player?.seekTo(time)
        currentTime = time
    }

    private companion object {
        const val MIN_PIXELS_PER_SECOND = 4f
        const val MAX_PIXELS_PER_SECOND = 2000f
    }
}
