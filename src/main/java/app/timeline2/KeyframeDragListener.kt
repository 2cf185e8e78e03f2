/*
 * Turns touches on one timeline clip into one of three edits: moving a keyframe, trimming from the
 * left or right edge handle, or dragging the clip body. ACTION_DOWN picks the mode and stores a
 * pending action, a move action and sometimes an element action, then posts a delayed start. The
 * delayed start sets adapter.touchActive, and only after that do moves reach the move action.
 * ACTION_UP or ACTION_CANCEL commits the edit to the scene holder if the touch was active and was
 * not cancelled, then clears the stored actions. The touch start values live in internal fields,
 * and each action is built with this listener.
 */
package app.timeline2

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.prinovo.app.motion.activities.edit.widgets.FrameEvent
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Keyframe
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.sceneTimeFromLocalTime
import app.motion.time.MessageDialog
import app.motion.time.NullMessageDialog
import app.lens.Lens
import app.lens.ListElementLens
import app.lens.PropertyPath
import app.logging2.TaggedLog
import speed.applySpeedUpdate
import speed.isSpeedEditMode
import kotlin.math.abs

/**
 * Handles touches on a timeline clip: dragging a keyframe, trimming with the
 * side handles, or dragging the clip itself.
 */
class KeyframeDragListener(
    private val adapter: SceneElementAdapter,
    private val handleWidth: Int,
    private val lenses: List<Lens<SceneElement, Keyable<*>>>,
    private val handleIcons: List<ImageView>,
    private val layoutManager: TimelineLayoutManager,
    private val recyclerView: RecyclerView,
    private val clipHolder: TimelineClipViewHolder
) : View.OnTouchListener {

    /**
     * Raw screen X at ACTION_DOWN. Along with the other internal fields it is module-visible, and
     * the action objects are given this listener.
     */
    internal var downRawX = 0f
    private var downRawY = 0f
    /**
     * Start and end times read at ACTION_DOWN. The release step compares startTime/endTime against
     * these to decide whether a body drag changed anything.
     */
    internal var initialStartTime = 0
    internal var initialEndTime = 0
    internal var startTime = 0
    internal var endTime = 0
    internal var inTime = 0
    internal var outTime = 0
    /**
     * Set only when the touch lands on a keyframe. A null value here at release means no keyframe
     * edit.
     */
    private var selectedKeyframes: List<Keyframe<*>>? = null
    /**
     * Starts at the picked keyframe's local time. At release, the picked keyframe's time is
     * rewritten to this value only if it differs from that keyframe's current time.
     */
    internal var selectedKeyframeTime = 0f

    private var moveAction: ((rawX: Float, rawY: Float) -> Unit)? = null
    private var pendingAction: (() -> Unit?)? = null
    private var elementAction: ((SceneElement) -> Unit?)? = null

    /**
     * Counter bumped on every down and up, so a delayed start posted for an older touch can tell
     * it is stale.
     */
    private var dragState = 0
    /**
     * Dismissed on every release or cancel. It defaults to NullMessageDialog, so that dismiss call
     * always has a target.
     */
    internal var dialog: MessageDialog = NullMessageDialog

    /** Redraws the clip's keyframe marks after a handle moved. */
    fun refresh() = clipHolder.keyframeView.invalidate()

    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                TaggedLog.logDebugObject(this) { "KeyframeDragListener#ACTION_DOWN" }

                // Moves are ignored until the delayed start sets this back to true.
                adapter.touchActive = false
                dragState++
                pendingAction = null
                elementAction = null
                val w = v.width
                // Keyframe times are fractions laid across the width between the two handles. With
                // w=300 and handleWidth=20, usableW is 260.
                val usableW = w - handleWidth*2

                downRawX = ev.rawX
                downRawY = ev.rawY
                initialStartTime = adapter.element?.startTime ?: 0
                initialEndTime = adapter.element?.endTime ?: 0
                startTime = initialStartTime
                endTime = initialEndTime
                inTime = adapter.element?.inTime ?: 0
                outTime = adapter.element?.outTime ?: 0
                selectedKeyframes = null
                var initDelay = 90
                // Collects the keyframe times of keyed properties, drops duplicates and picks the
                // one nearest the touch. Touch X is measured from the left handle's inner edge.
                // For example, a time of 0.5 gives px 130, and a touch at x=155 is |155-20-130| =
                // 5 away.
                var bestT = lenses.flatMap { lens -> adapter.element!!.let { lens.getOrNull(it)?.let { if (it.keyed) it.keyframes.map { it.time } else null } ?: emptyList()} }.toSet().minByOrNull {
                    val px = it * usableW
                    abs(ev.x - handleWidth - px)
                }
                var bestD = bestT?.let { abs(ev.x - handleWidth - it * usableW) } ?: 0f
                // Gathers every keyframe at bestT across all lenses. This list is not limited to
                // keyed properties.
                val selectedKF = lenses.flatMap { lens -> adapter.element!!.let { lens.getOrNull(it)?.keyframes?.filter { it.time == bestT } ?: emptyList() } }

                TaggedLog.logDebugObject(this) {
                    "KeyframeTouchDescription(keyframes=$selectedKF, distDelta=$bestD, handleWidth=$handleWidth, pos=${ev.x})"
                }

                // Falls back to handle or body mode when there is no keyframe, or when the nearest
                // one is handleWidth pixels or more away.
                if (bestT == null || selectedKF.isEmpty() || bestD >= handleWidth) {

                    if (ev.x < handleWidth) {
                        handleIcons[0].alpha = 0.3f
                        // Left handle. Its start delay is 25% of the long-press timeout, not 90%.
                        pendingAction = TimelineFrameLabelAction(handleIcons, v, this, adapter, layoutManager) // on 25%
                        moveAction = TimelineSyncAction(adapter, this, layoutManager, v, clipHolder)
                        elementAction = ElementUpdateLambda(this, adapter)
                        initDelay = 25
                    } else if (ev.x > w - handleWidth) {
                        handleIcons[1].alpha = 0.3f
                        pendingAction = TimelineElementUpdater(handleIcons, v, this, adapter, layoutManager)
                        moveAction = TimeScaleLambda(adapter, this, layoutManager, clipHolder, v)
                        // Only the handle modes set elementAction, and at release it takes
                        // priority over any other commit.
                        elementAction = ElementSpeedApplier(this, adapter)
                        initDelay = 25
                    } else {
                        // Body drag. No elementAction is set, so release falls through to the
                        // start/end comparison.
                        handleIcons.forEach { it.setAlpha(0.15f)}

                        pendingAction = BounceSnapAction(handleIcons, v, this, adapter, layoutManager)
                        moveAction = TimelineDragFunction(this, layoutManager, adapter, v)
                    }
                } else {
                    selectedKeyframes = selectedKF
                    selectedKeyframeTime = bestT

                    val globalTime = sceneTimeFromLocalTime(adapter.element!!, bestT)
                    // Converts the scene time to a frame index. With globalTime 2000 and
                    // framesPerHundredSeconds 3000, the result is 2000*3000/100000 = 60.
                    val frame = (globalTime.toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds / 100000).toInt()

                    pendingAction = FrameLabelUpdater(this, v, frame, adapter, bestT, layoutManager, recyclerView)
                    moveAction = KeyframeDragUpdater(bestT, this, layoutManager, adapter, frame, recyclerView, clipHolder)
                }
                // Starts the drag once the press has lasted long enough, unless a newer touch began meanwhile.
                val touchId = dragState
                v.postDelayed(
                    {
                        // A later down or up has changed dragState, or the view has left its
                        // window, so this start is skipped.
                        if (touchId == dragState && v.isAttachedToWindow) {
                            TaggedLog.logDebugObject(this) { "KeyframeDragListener#LONG_PRESS" }
                            // Stops the parent from intercepting the rest of the gesture once the
                            // drag begins.
                            v.parent?.requestDisallowInterceptTouchEvent(true)
                            v.background = null
                            pendingAction?.invoke()
                            adapter.touchActive = true
                        }
                    },
                    adapter.longPressTimeout.toLong() * initDelay / 100
                )
            }
            MotionEvent.ACTION_MOVE -> {
                TaggedLog.logDebugObject(this) { "KeyframeDragListener#ACTION_MOVE" }

                if (!adapter.touchActive) return true
                moveAction?.invoke(ev.rawX, ev.rawY)
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                dialog.dismiss()

                layoutManager.applyFrameEvent(FrameEvent.IdleFrameEvent)
                recyclerView.invalidate()

                // Invalidates any delayed start still pending, so a short tap never activates a
                // drag.
                dragState++

                handleIcons.forEach { it.setAlpha(0.2f) }
                TaggedLog.logDebugObject(this) { "KeyframeDragListener(_).ACTION_UP" }
                // Only an activated touch restores the view transform or commits anything.
                if (adapter.touchActive) {
                    v.scaleX = 1f
                    v.scaleY = 1f
                    v.translationZ = 0f

                    val element = adapter.element
                    val lens = lenses

                    // A cancel resets the visuals but writes nothing to the scene.
                    if (ev.actionMasked != MotionEvent.ACTION_CANCEL && element != null) {
                        val selectedKF = selectedKeyframes
                        val elementAction = elementAction
                        if (elementAction != null) {
                            elementAction.invoke(element)
                        } else if (selectedKF != null && lens.isNotEmpty()) {
                            if (isSpeedEditMode(adapter.sceneHolder) && lens.size != 1) {
                                throw IllegalStateException("")
                            } else {

                                // The keyframe edit is rebuilt only when the stored time differs
                                // from the picked keyframe's current time.
                                if (selectedKF.first().time != selectedKeyframeTime) {
                                    var updated: SceneElement = element
                                    // For each lens, finds the index of the first selected
                                    // keyframe present in that lens's list. Lenses holding none of
                                    // them are left unchanged.
                                    lens.forEach { lens ->
                                        selectedKF.map { kf -> lens.get(updated).keyframes.indexOf(kf) }
                                            .filter { it >= 0 }.firstOrNull()?.let { kf ->
                                                if (isSpeedEditMode(adapter.sceneHolder)) {
                                                    updated = applySpeedUpdate(updated, SceneHolder2.KeyframeDragListener.KeyframeCopyFunction(updated, this, kf))
                                                } else {
                                                    // Chains lens → keyframes list → item at index kf →
                                                    // time. The set call then returns a new element with
                                                    // just that time replaced.
                                                    val keyframesProp = PropertyPath(SceneElement::class, Keyable<*>::keyframes.returnType, lens, Keyable<*>::keyframes)
                                                    val oneKf = ListElementLens(SceneElement::class, keyframesProp.getType().arguments[0].type!!, keyframesProp, kf)
                                                    val timeProp = PropertyPath(
                                                        SceneElement::class,
                                                        Keyframe<*>::time.returnType,
                                                        oneKf, Keyframe<*>::time
                                                    )
                                                    updated = timeProp.set(updated, selectedKeyframeTime)
                                                }
                                            }
                                    }

                                    var acceptUpdate = true
                                    // Maps each keyframe to a global frame with a linear start/end
                                    // mapping. For example, with start 0, end 10000 and 3000
                                    // frames per hundred seconds, times 0.5 and 0.501 give 5000
                                    // and 5010, which both become frame 150.
                                    lens.forEach { lens -> // validate for keyframe collision
                                        val keyframes = lens.get(updated).keyframes
                                        val frameLabels = keyframes.map { kf ->
                                            val time =
                                                updated.startTime + kf.time * (updated.endTime - updated.startTime)
                                            (time.toInt().toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds / 100000).toInt()
                                        }

                                        // Two keyframes landing on the same frame reject the whole
                                        // update for every lens.
                                        if (frameLabels.size != frameLabels.toSet().size) {
                                            acceptUpdate = false
                                        }
                                    }

                                    if (acceptUpdate) {
                                        adapter.sceneHolder.update(updated)
                                    }

                                }
                                // Clears the edited keyframe mark whether or not the update was
                                // accepted.
                                clipHolder.keyframeView.setEditKeyframe(null)
                                clipHolder.keyframeView.invalidate()
                            }
                        } else if (startTime != initialStartTime || endTime != initialEndTime) {
                            // Commits the new start, end, in and out times together in one copy.
                            adapter.sceneHolder.update(
                                element.copy(
                                    startTime = startTime,
                                    endTime = endTime,
                                    inTime = inTime,
                                    outTime = outTime
                                )
                            )
                        }
                    }
                }
                // Cleared so stray events after release cannot invoke the previous gesture's
                // actions.
                moveAction = null
                pendingAction = null
                elementAction = null
            }
        }
        // Every event is consumed, including moves that arrive before activation.
        return true
    }

}
