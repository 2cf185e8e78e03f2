/*
 * Turns raw touches on the preview into pan and zoom changes on the scene holder's user preview
 * mode. A two-finger drag pans the view once it passes twice the touch slop, and a pinch goes
 * through a ScaleGestureDetector whose inner listener rescales the view and pans it by the focus
 * movement. A short two-finger tap that starts soon after the previous short tap resets the view.
 * Each ACTION_DOWN resets the gesture state, which onTouchEvent and the listener share, and
 * cancelTouch makes the handler ignore events until the next ACTION_DOWN.
 */
package app.timeline2

import app.motion.time.SceneHelpers

import app.util2.logPreviewZoom
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import app.undo.UndoHistory
import com.prinovo.app.motion.activities.edit.`PreviewPanZoomHandler$ParseException`
import com.prinovo.app.motion.activities.edit.`PreviewPanZoomHandler$doubleTapSlop$2$IOException`
import com.prinovo.app.motion.activities.edit.`PreviewPanZoomHandler$doubleTapTime$2$IOException`
import com.prinovo.app.motion.activities.edit.`PreviewPanZoomHandler$tapTimeout$2$NullPointerException`
import com.prinovo.app.motion.activities.edit.`PreviewPanZoomHandler$touchSlop$2$Exception`
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.Vector2D
import com.google.firebase.analytics.FirebaseAnalytics
import android.view.ScaleGestureDetector
import codec.StringCodec
import kotlin.math.abs

class PreviewPanZoomHandler(
    val sceneHolder: SceneHolder,
    val context: Context) {

    /**
     * Each ViewConfiguration value is read once, on first use, and then cached by lazy.
     */
    private val touchSlopLazy = lazy {
        try {
            ViewConfiguration.get(context).scaledTouchSlop
        } catch (e: `PreviewPanZoomHandler$touchSlop$2$Exception`) {
            null
        }
    }

    /**
     * Panning starts at twice this distance on either axis, so a slop of 8 px needs a 16 px move.
     */
    private fun touchSlop(): Int {
        return try {
            touchSlopLazy.value!!
        } catch (e: `PreviewPanZoomHandler$ParseException`) {
            0
        }
    }

    private val doubleTapSlopLazy = lazy {
        try {
            ViewConfiguration.get(context).scaledDoubleTapSlop
        } catch (e: `PreviewPanZoomHandler$doubleTapSlop$2$IOException`) {
            null
        }
    }

    private val doubleTapTimeLazy = lazy {
        try {
            ViewConfiguration.getDoubleTapTimeout()
        } catch (e: `PreviewPanZoomHandler$doubleTapTime$2$IOException`) {
            null
        }
    }

    /**
     * Upper bound in ms between the last recorded short tap and the down time of a new gesture for
     * that gesture to reset the view.
     */
    private fun doubleTapTimeout(): Int {
        return try {
            doubleTapTimeLazy.value!!
        } catch (e: `PreviewPanZoomHandler$ParseException`) {
            0
        }
    }

    private val tapTimeoutLazy = lazy {
        try {
            ViewConfiguration.getTapTimeout()
        } catch (e: `PreviewPanZoomHandler$tapTimeout$2$NullPointerException`) {
            null
        }
    }

    /**
     * Longest press, in ms, that still counts as a tap, and only such presses update lastTapTime.
     */
    private fun tapTimeout(): Int {
        return try {
            tapTimeoutLazy.value!!
        } catch (e: `PreviewPanZoomHandler$ParseException`) {
            0
        }
    }

    /**
     * Screen position that pan deltas are measured from. It only moves forward while panning, so
     * small moves add up until they pass the slop.
     */
    private var lastPosition = Vector2D.ZERO

    private val scaleDetector = ScaleGestureDetector(context, ScaleGestureListener())

    private var panning = false
    private var scaling = false
    /**
     * Set by cancelTouch, and while it is true every event except ACTION_DOWN is ignored.
     */
    private var cancelled = false

    /**
     * Focus of the previous scale callback, used to turn focus movement into pan.
     */
    private var focus = Vector2D.ZERO

    private var pointerCount = 0
    /**
     * Highest pointer count seen in the current gesture, and the reset needs it to be exactly 2.
     */
    private var maxPointers = 0
    /**
     * True once the detector's gesture has been cancelled for an ongoing pan, which also stops the
     * detector from getting further events in that gesture.
     */
    private var longPressHandled = false
    private val longPressTimeout = ViewConfiguration.getLongPressTimeout()

    private var lastTapTime = 0L

    /**
     * Cleared by the first onScale, so a gesture that really zoomed never counts as a tap and
     * onScaleEnd logs its end.
     */
    private var tapPending = false

    /**
     * Observer picked when a scale begins, then notified and dropped when it ends.
     */
    private var activeTarget: UndoHistory.Observer? = null

    /**
     * Sends a synthetic ACTION_CANCEL so the detector ends any gesture in progress, and a second
     * call before the next ACTION_DOWN does nothing.
     */
    fun cancelTouch() {
        if (cancelled) {
            return
        }

        val cancelEventTime = SystemClock.uptimeMillis()
        val cancelEvent = MotionEvent.obtain(cancelEventTime, cancelEventTime, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
        scaleDetector.onTouchEvent(cancelEvent)
        cancelEvent.recycle()
        cancelled = true
    }

    fun isGesturing(): Boolean {
        return try {
            panning || scaling
        } catch (e: `PreviewPanZoomHandler$ParseException`) {
            false
        }
    }

    fun isScaling(): Boolean {
        return scaling
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        if (cancelled && event.actionMasked != MotionEvent.ACTION_DOWN) {
            return false
        }
        cancelled = false

        // While elements are selected, touches are left unhandled unless pan-and-zoom mode is on.
        if (sceneHolder.selection.selectedElements.isNotEmpty() && !sceneHolder.userPreviewMode.panAndZoomMode) {
            return false
        }

        // Uses screen coordinates (rawX/rawY) rather than view-local ones.
        val pos = Vector2D(event.rawX, event.rawY)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pointerCount = 1
                maxPointers = 1
                tapPending = true
                panning = false
                lastPosition = pos
                longPressHandled = false
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                pointerCount++
                maxPointers = maxOf(maxPointers, pointerCount)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                pointerCount--
            }
            MotionEvent.ACTION_UP -> {
                // To reset, the down must follow the last short tap within the double-tap timeout,
                // no zoom may have happened, and exactly two fingers must have been down at the
                // peak. For example, a tap at 1000 ms, a down at 1200 ms and a 300 ms timeout give
                // 200 < 300, which qualifies.
                if (event.downTime - lastTapTime < doubleTapTimeout() && tapPending && maxPointers == 2) {
                    val userPreviewMode = sceneHolder.userPreviewMode

                    val pan = userPreviewMode.getPan()
                    // At pan zero and scale 1 only the offset is reset. Otherwise the transform is
                    // reset and pan and scale are forced to zero and 1.
                    if (pan == Vector2D.ZERO && userPreviewMode.getScale() == 1.0f) {
                        sceneHolder.userPreviewMode = userPreviewMode.resetOffset()
                        FirebaseAnalytics.getInstance(context).logEvent(StringCodec.xorChars(3, ""), Bundle().apply {
                            putString(StringCodec.xorChars(13, ""), StringCodec.xorChars(-6, ""))
                        })
                    } else {
                        val transformReset = userPreviewMode.resetTransform()
                        sceneHolder.userPreviewMode = transformReset.applyPanAndScale(Vector2D.ZERO, 1.0f)
                        FirebaseAnalytics.getInstance(context).logEvent(StringCodec.xorChars(46, ""), Bundle().apply {
                            putString(StringCodec.xorChars(4, ""), StringCodec.xorChars(4, ""))
                        })
                    }

                    val selectVertex = sceneHolder.selection.selectedPoint != null
                    FirebaseAnalytics.getInstance(context).logPreviewZoom(true, sceneHolder.userPreviewMode.getScale(), selectVertex)
                    // The detector still gets this up event so it can close its gesture before the
                    // early return.
                    scaleDetector.onTouchEvent(event)
                    return true
                }
                // Only short presses without scaling are recorded as taps. With a 100 ms tap
                // timeout, a press from 500 to 580 sets lastTapTime to 580.
                if (!scaling && event.eventTime - event.downTime < tapTimeout()) {
                    lastTapTime = event.eventTime
                }
                // The up event that ends a pan is consumed here and never reaches the detector.
                if (panning) {
                    val selectVertex = sceneHolder.selection.selectedPoint != null
                    FirebaseAnalytics.getInstance(context).logPreviewZoom(true, sceneHolder.userPreviewMode.getScale(), selectVertex)
                    panning = false
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val posDelta = Vector2D(pos.x - lastPosition.x, pos.y - lastPosition.y)

                // A pan can only start with exactly two pointers and while no scale is running.
                if (pointerCount == 2 && !scaling && !panning) {
                    if (abs(posDelta.x) >= 2*touchSlop() || abs(posDelta.y) >= 2*touchSlop()) {
                        panning = true
                    }
                }

                // longPressHandled makes sure the synthetic cancel is sent only once per gesture.
                if (panning && !scaling && !longPressHandled && event.eventTime - event.downTime > 150) {
                    // Once a two-finger pan has lasted over 150 ms, cancel the detector's current gesture.
                    val eventTime = SystemClock.uptimeMillis()
                    val cancelEvent = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                    scaleDetector.onTouchEvent(cancelEvent)
                    cancelEvent.recycle()
                    longPressHandled = true
                }

                if (pointerCount == 2 && panning && !scaling) {
                    val userPreviewMode = sceneHolder.userPreviewMode

                    val pan = userPreviewMode.getPan()
                    val scale = sceneHolder.userPreviewMode.getScale()

                    // Dividing by scale keeps the content under the fingers, so at scale 2 a 10 px
                    // move adds 5 to the pan.
                    val panDelta = Vector2D(posDelta.x / scale, posDelta.y / scale)

                    sceneHolder.userPreviewMode = userPreviewMode.withPan(Vector2D(pan.x + panDelta.x, pan.y + panDelta.y))

                    lastPosition = pos
                }

            }
        }

        // After the cancel, the pan's events skip the detector so it cannot start a scale in the
        // middle of a pan.
        if (panning && longPressHandled) {
            return true
        }

        return scaleDetector.onTouchEvent(event)
    }

    private inner class ScaleGestureListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        /**
         * Sets scaling, which blocks pan start and the tap check until onScaleEnd clears it.
         */
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            scaling = true
            // Keeps a target that is already held instead of fetching a new one.
            activeTarget = activeTarget ?: SceneHelpers.getPickerFromContext(context)
            focus = Vector2D(detector.focusX, detector.focusY)
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            // Logs only when at least one onScale ran during this gesture.
            if (scaling && !tapPending) {
                val selectVertex = sceneHolder.selection.selectedPoint != null
                FirebaseAnalytics.getInstance(context).logPreviewZoom(true, sceneHolder.userPreviewMode.getScale(), selectVertex)
            }
            scaling = false
            activeTarget?.onStateChanged()
            activeTarget = null
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val pos = Vector2D(detector.focusX, detector.focusY)

            // Multiplies the current scale by the detector's step factor and keeps the result
            // within minZoom..maxZoom.
            var newScale = sceneHolder.userPreviewMode.getScale() * detector.scaleFactor
            newScale = newScale.coerceIn(minZoom, maxZoom)

            val userPreviewMode = sceneHolder.userPreviewMode

            // Focus movement since the last callback is added to the pan after dividing by the old
            // scale, so dragging while pinching also moves the view.
            val delta = Vector2D(pos.x - focus.x, pos.y - focus.y)

            val scale = userPreviewMode.getScale()

            val deltaUnscaled = Vector2D(delta.x / scale, delta.y / scale)

            val oldPanX = userPreviewMode.getPan()

            val newPan = Vector2D(oldPanX.x + deltaUnscaled.x, oldPanX.y + deltaUnscaled.y)

            sceneHolder.userPreviewMode = userPreviewMode.applyPanAndScale(newPan, newScale)

            // Stores this focus so the next callback only measures new movement.
            focus = pos

            tapPending = false

            return true
        }
    }
}
