/*
 * Turns touches on a timeline item into a tap that selects it, or a drag that moves one clip or
 * the whole selection once the press is held for 95% of the long-press timeout. ACTION_DOWN
 * records the anchor position and the clip's times, builds the updater callbacks and posts a
 * delayed arming task tagged with a sequence number. ACTION_MOVE passes raw coordinates to the
 * selection updater or the single-clip updater, and starts a self-reposting auto-scroll inside
 * either edge zone. ACTION_UP or ACTION_CANCEL stops scrolling, dismisses the popup and, unless
 * cancelled, writes changed ranges back through the scene holder.
 */
package app.timeline2

import app.motion.time.SceneHelpers

import android.view.MotionEvent
import android.view.View
import app.logging2.TaggedLog.logDebug
import app.motion.time.MessageDialog
import app.motion.time.NullMessageDialog
import app.motion.time.findActivity
import app.util2.forEachDirectChild
import com.prinovo.app.motion.activities.edit.widgets.FrameEvent
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.formatFrameNumber
import kotlin.jvm.internal.Ref
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

class TimelineDragListener internal constructor(
    internal val touchSlop: Int,
    internal val clip: TimelineAdapter,
    internal val element: SceneElement,
    internal val edgeWidth: Float,
    internal val mManager: TimelineLayoutManager,
    internal val holder: BaseTimelineViewHolder,
    internal val itemScale: Float
) : View.OnTouchListener {
    /**
     * Incremented on every down and again on every up or cancel, so an arming task posted for an
     * earlier press sees a different value and returns without arming.
     */
    private var touchSequence = 0
    /**
     * Raw x of the down event; auto-scroll subtracts the distance actually scrolled, so positions
     * the updaters derive from it stay tied to the content rather than the screen.
     */
    internal var anchorX = 0f
        private set
    private var anchorY = 0f
    /**
     * Clip times captured at down; release compares dragStart and dragEnd against these and writes
     * an update only if either differs.
     */
    internal var startAnchor = 0
        private set
    internal var endAnchor = 0
        private set
    /**
     * Working range changed by the updaters during a single-clip drag, reset to the anchors on
     * each down.
     */
    internal var dragStart = 0
    internal var dragEnd = 0
    /**
     * Updater used only while the adapter has a selection; dragEndValue is the single-clip updater
     * and is nulled on release.
     */
    private var altDragCallback: ((Float, Float) -> Unit)? = null
    private var dragEndValue: ((Float, Float) -> Unit)? = null
    /**
     * Set only by the two arming tasks; until it is true, moves are ignored and a release counts
     * as a tap.
     */
    private var pressArmed = false
    /**
     * Range of each selected clip at the moment of the press, keyed by element id.
     */
    internal val originalRanges = mutableMapOf<Long, TimelineAdapter.TimeRange>()
    /**
     * Ranges the selection updater has produced; only these ids are committed on release.
     */
    internal var draggedRanges = mutableMapOf<Long, TimelineAdapter.TimeRange>()
        private set
    /**
     * Starts as NullMessageDialog and is replaced by the host's dialog when a press is armed.
     */
    internal var popup: MessageDialog = NullMessageDialog
        private set
    /**
     * Deferred popup text built at down; armLongPress runs it once the popup exists, then clears
     * it.
     */
    private var pendingSelectionText: (() -> Unit)? = null
    /**
     * Copy of the latest move, recycled before each replacement and on release, because the
     * auto-scroll loop replays it every frame while the finger stays still.
     */
    private var lastMoveEvent: MotionEvent? = null

    override fun onTouch(v: View, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pressArmed = false
                // Captured so the delayed arming task can tell whether it still belongs to this
                // press.
                val seq = ++touchSequence
                // A press within touchSlop of the parent's top (item y plus touch y) is refused
                // with false before any anchor is set.
                if (e.y + v.y < touchSlop) return false

                // Arm the drag shortly before the system long-press would fire
                if (clip.hasSelection()) {
                    // Integer math on Long, e.g. a 500 ms timeout gives 500 * 95 / 100 = 475 ms.
                    v.postDelayed(
                        { armLongPress(v, seq) },
                        clip.longPressTimeout.toLong() * 95 / 100
                    )
                } else {
                    v.postDelayed(
                        { startDragPreview(v, seq) },
                        clip.longPressTimeout.toLong() * 95 / 100
                    )
                }

                anchorX = e.rawX
                anchorY = e.rawY
                startAnchor = element.startTime
                endAnchor = element.endTime
                dragStart = startAnchor
                dragEnd = endAnchor
                dragEndValue = TimelineDragUpdater(this, mManager, clip, v)

                // IntRef holders let the pending text lambda and SelectionRangeUpdater see the
                // bounds computed below. Min starts at MAX_VALUE and max at MIN_VALUE, so the
                // first selected clip replaces both; if no id matches an element they keep these
                // values.
                val minStart = Ref.IntRef()
                minStart.element = Int.MAX_VALUE
                val maxEnd = Ref.IntRef()
                maxEnd.element = Int.MIN_VALUE
                val minLimit = Ref.IntRef()
                minLimit.element = Int.MAX_VALUE
                val maxLimit = Ref.IntRef()
                maxLimit.element = Int.MIN_VALUE

                if (clip.hasSelection()) {
                    // Remember the original range of every selected clip and the span they cover
                    for (id in clip.selectedIds) {
                        // Selected ids with no matching scene element are skipped.
                        val selected = clip.sceneHolder.scene.elements.firstOrNull { it.id == id }
                        if (selected != null) {
                            originalRanges[id] = TimelineAdapter.TimeRange(selected.startTime, selected.endTime)
                            minStart.element = min(minStart.element, selected.startTime)
                            maxEnd.element = max(maxEnd.element, selected.endTime)
                        }
                    }
                    val key = util.StringDecoder.seed()
                    // minStart is read when the lambda runs, not when it is built.
                    pendingSelectionText = { popup.setText(
                        formatFrameNumber(
                            toFrame(minStart.element, clip.sceneHolder.scene.framesPerHundredSeconds),
                            clip.sceneHolder.scene.framesPerHundredSeconds,
                            util.StringDecoder.h(if (key * 5 % key == 0) "" else util.StringDecoder.h(113, ""), 3)
                        )
                    ) }
                }
                // Built on every down, but only invoked when a selection exists.
                altDragCallback = SelectionRangeUpdater(clip, mManager, this, minLimit, maxLimit, minStart, maxEnd)
            }

            MotionEvent.ACTION_MOVE -> {
                // With no recycler view, left falls back to 0 and width to 1000; x is then the
                // finger's position within the list.
                val left = clip.recyclerView?.left ?: 0
                val width = clip.recyclerView?.width ?: 1000
                val x = e.rawX - left
                if (pressArmed) {
                    // Recycle the previous copy before obtaining a new one, since obtain allocates
                    // from the shared pool.
                    lastMoveEvent?.recycle()
                    lastMoveEvent = MotionEvent.obtain(e)
                    if (x > width - edgeWidth) {
                        // Inside the right edge zone: the deeper the finger, the faster the scroll
                        clip.autoScrollSpeed = ((x - (width - edgeWidth)) / (edgeWidth / 5f)).coerceAtLeast(1f)
                        // Only one loop runs at a time; later moves just update the speed and
                        // lastMoveEvent, which the running loop reads.
                        if (clip.autoScrollRunnable == null) {
                            clip.autoScrollRunnable = Runnable { lastMoveEvent?.let { autoScrollForward(it) } }
                            clip.autoScrollRunnable?.run()
                        }
                        // Returns before calling the updaters, because the scroll loop calls them
                        // on each frame.
                        return true
                    }
                    if (x < edgeWidth) {
                        // Inside the left edge zone
                        clip.autoScrollSpeed = ((edgeWidth - x) / (edgeWidth / 5f)).coerceAtLeast(1f)
                        if (clip.autoScrollRunnable == null) {
                            clip.autoScrollRunnable = Runnable { lastMoveEvent?.let { autoScrollBackward(it) } }
                            clip.autoScrollRunnable?.run()
                        }
                        return true
                    }
                    // Leaving both edge zones removes the posted loop and clears the field, so the
                    // loop stops reposting itself.
                    clip.autoScrollRunnable?.let { r ->
                        clip.recyclerView?.removeCallbacks(r)
                        clip.autoScrollRunnable = null
                    }
                    if (clip.hasSelection()) {
                        altDragCallback?.invoke(e.rawX, e.rawY)
                    } else {
                        dragEndValue?.invoke(e.rawX, e.rawY)
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                clip.autoScrollRunnable?.let { r ->
                    clip.recyclerView?.removeCallbacks(r)
                    clip.autoScrollRunnable = null
                }
                lastMoveEvent?.recycle()
                lastMoveEvent = null

                // Bumping the sequence here discards any arming task still pending for this press.
                touchSequence++
                logDebug(this, TouchReleasedLog)
                dragEndValue = null

                // Hide popup and clear any selection highlight
                popup.dismiss()
                mManager.applyFrameEvent(FrameEvent.IdleFrameEvent)
                clip.recyclerView?.requestLayout()

                if (pressArmed) {
                    v.scaleX = 1f
                    v.scaleY = 1f
                    v.translationZ = 0f
                    // A cancelled drag commits nothing.
                    if (e.actionMasked != MotionEvent.ACTION_CANCEL) {
                        if (clip.hasSelection()) {
                            // Commit dragged positions back to scene
                            val activity = v.findActivity()
                            // Looked up before the commits and notified only after all of them.
                            val activityScene =
                                activity?.let { SceneHelpers.getPickerFromContext(it) }
                            for (id in draggedRanges.keys) {
                                val element = clip.sceneHolder.scene.elements.firstOrNull { it.id == id }
                                if (element != null) {
                                    val newRange = draggedRanges[id] ?: return true
                                    // Clips whose range did not change are not written.
                                    if (element.startTime != newRange.startTime || element.endTime != newRange.endTime) {
                                        clip.sceneHolder.update(
                                            element.copy(
                                                startTime = newRange.startTime,
                                                endTime = newRange.endTime
                                            )
                                        )
                                    }
                                }
                            }

                            // Every direct child of the list is reset after the commit.
                            clip.recyclerView?.forEachDirectChild(PressResetListener(clip, this))

                            originalRanges.clear()
                            draggedRanges.clear()
                            activityScene?.onStateChanged()
                        } else if (dragStart != startAnchor || dragEnd != endAnchor) {
                            clip.sceneHolder.update(
                                element.copy(
                                    startTime = dragStart,
                                    endTime = dragEnd
                                )
                            )
                        }
                    }
                    // A cancel during a selection drag still resets the children and both range
                    // maps, but commits nothing.
                    if (e.actionMasked == MotionEvent.ACTION_CANCEL && clip.hasSelection()) {
                        clip.recyclerView?.forEachDirectChild(PressResetListener(clip, this))
                        originalRanges.clear()
                        draggedRanges.clear()
                    }
                } else if (e.actionMasked != MotionEvent.ACTION_CANCEL) {
                    // Not in drag mode: treat the tap as a selection
                    clip.onElementClick(holder.itemId)
                }
            }
        }
        // Every event except the refused top-edge down is consumed.
        return true
    }

    /**
     * Step is itemScale * speed / 60 truncated to pixels, e.g. 120 * 3 / 60 = 6. The offset is
     * measured before and after because scrollBy may move less than asked. anchorX shifts by the
     * real amount so the updaters see the finger move relative to the content.
     */
    private fun autoScrollForward(event: MotionEvent) {
        val before = mManager.scrollOffset()
        clip.recyclerView?.scrollBy((itemScale * clip.autoScrollSpeed / 60).toInt(), 0)
        val after = mManager.scrollOffset()
        anchorX -= (after - before).toFloat()
        if (clip.hasSelection()) {
            altDragCallback?.invoke(event.rawX, event.rawY)
        } else {
            dragEndValue?.invoke(event.rawX, event.rawY)
        }
        // Reposts every 16 ms only while the runnable field is set; clearing it on move or release
        // ends the loop.
        clip.autoScrollRunnable?.let { r -> clip.recyclerView?.postOnAnimationDelayed(r, 16L) }
    }

    /**
     * Mirror of autoScrollForward with a negative step; anchorX still shifts by the measured
     * change.
     */
    private fun autoScrollBackward(event: MotionEvent) {
        val before = mManager.scrollOffset()
        clip.recyclerView?.scrollBy(-((itemScale * clip.autoScrollSpeed / 60).toInt()), 0)
        val after = mManager.scrollOffset()
        anchorX -= (after - before).toFloat()
        if (clip.hasSelection()) {
            altDragCallback?.invoke(event.rawX, event.rawY)
        } else {
            dragEndValue?.invoke(event.rawX, event.rawY)
        }
        clip.autoScrollRunnable?.let { r -> clip.recyclerView?.postOnAnimationDelayed(r, 16L) }
    }

    /**
     * Arming task for a single clip; it returns if the view is detached or the press is stale. It
     * fills the popup with the clip's start frame, stops parents from intercepting, and pulses the
     * view. The sine interpolator peaks at the midpoint and returns to 0, so the scale rises to
     * 1.04 and settles back.
     */
    private fun startDragPreview(v: View, seq: Int) {
        val parent = v.parent ?: return
        if (seq != touchSequence) return

        popup = v.findActivity()?.let { SceneHelpers.getHostSettings(it) } ?: NullMessageDialog
        // drawable resources
        popup.setIconResource(2131232005)
        popup.setBackgroundResource(2131231889)
        val titleKey = util.StringDecoder.seed()
        popup.setTitle(util.StringDecoder.h(153, if (titleKey * 5 % titleKey == 0) "" else util.StringDecoder.h("", 41)))
        val formatKey = util.StringDecoder.seed()
        popup.setText(
            formatFrameNumber(
                toFrame(element.startTime, clip.sceneHolder.scene.framesPerHundredSeconds),
                clip.sceneHolder.scene.framesPerHundredSeconds,
                util.StringDecoder.h(305, if (formatKey * 2 % formatKey == 0) "" else util.StringDecoder.h(109, ""))
            )
        )
        logDebug(this, DragStartedLog)

        // Prevent parents/recycler from interfering while dragging
        parent.requestDisallowInterceptTouchEvent(true)
        // Give a subtle visual cue via a short pulse and elevation
        v.animate()
            .scaleX(1.04f)
            .scaleY(1.04f)
            .setDuration(130L)
            .setInterpolator { t -> sin(t * PI).toFloat() }
        v.translationZ = 10f
        pressArmed = true

        // A set, so a clip whose start and end round to the same frame contributes one entry.
        val before = setOf(
            toFrame(startAnchor, clip.sceneHolder.scene.framesPerHundredSeconds),
            toFrame(endAnchor, clip.sceneHolder.scene.framesPerHundredSeconds)
        )
        val after = setOf(
            toFrame(startAnchor, clip.sceneHolder.scene.framesPerHundredSeconds),
            toFrame(endAnchor, clip.sceneHolder.scene.framesPerHundredSeconds)
        )

        mManager.applyFrameEvent(FrameEvent.FrameSetChange(before, after))
    }

    /**
     * Arming task used when a selection exists: same staleness checks, then it shows the deferred
     * selection text and applies PressLiftListener to each child of the list.
     */
    private fun armLongPress(v: View, seq: Int) {
        val parent = v.parent ?: return
        if (seq != touchSequence) return

        popup = v.findActivity()?.let { SceneHelpers.getHostSettings(it) } ?: NullMessageDialog
        // drawable resources
        popup.setIconResource(2131232005)
        popup.setBackgroundResource(2131231889)
        val key = util.StringDecoder.seed()
        popup.setTitle(util.StringDecoder.h(315, if (key * 2 % key != 0) util.StringDecoder.h(37, "") else ""))
        pendingSelectionText?.invoke()
        pendingSelectionText = null
        pressArmed = true
        parent.requestDisallowInterceptTouchEvent(true)

        clip.recyclerView?.forEachDirectChild(PressLiftListener(clip, this))
    }

    /** Sets the dragged clip's end (the selection's range drag moves each clip's end with its start). */
    internal fun dragEndValue(end: Int) {
        dragEnd = end
    }

    // Converts a scene time to a frame number, rounding half away from zero
    private fun toFrame(time: Int, framesPerHundredSeconds: Int): Int {
        // Long multiplication keeps large times from overflowing. Example with 2400: 1500 gives
        // (3,600,000 + 50,000) / 100,000 = 36, and -1500 gives -36 because division truncates
        // toward zero. A half case, 62.5, scales to 150,000 and gives 2, or -2 if negative.
        val scaled = time.toLong() * framesPerHundredSeconds
        return (if (time < 0) (scaled - 50000) / 100000 else (scaled + 50000) / 100000).toInt()
    }
}

/** The drag listener's debug lines. */
internal object TouchReleasedLog : () -> String {
    override fun invoke() = "touch released"
}

/**
 * Passed to logDebug as a function object, so the string is produced only when the log asks for
 * it.
 */
internal object DragStartedLog : () -> String {
    override fun invoke() = "drag started"
}
