/*
 * Wraps the platform's ScaleGestureDetector so that a listener can accept or refuse each pinch and
 * turn scaling off partway through one. The flag inProgress is the state both paths share: the
 * listener's answer at begin sets it, it gates every scale step and end, and whichever path ends
 * the gesture first clears it, so the listener hears at most one end per accepted begin.
 */
package gesture

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector

/**
 * Pinch-to-scale detection for the editor's preview and timeline. It hands the platform detector's
 * events on to [Listener], which may turn scaling off at any time through [Listener.isScaleEnabled].
 */
class ScaleDetector(context: Context, private val listener: Listener) : model.SceneDescriptor {

    interface Listener {
        fun onScaleBegin(detector: ScaleDetector): Boolean
        fun onScaleEnd(detector: ScaleDetector)
        fun isScaleEnabled(detector: ScaleDetector?): Boolean
        fun onScale(detector: ScaleDetector): Boolean
    }

    /** A listener that scales whenever asked and does nothing on begin and end. */
    open class SimpleScaleListener : Listener {
        override fun onScaleBegin(detector: ScaleDetector): Boolean = true
        override fun onScaleEnd(detector: ScaleDetector) {}
        override fun isScaleEnabled(detector: ScaleDetector?): Boolean = true
        override fun onScale(detector: ScaleDetector): Boolean = false
    }

    /**
     * True only between a begin that the listener accepted and its end; after a refused begin, no
     * scale steps and no end reach the listener.
     */
    private var inProgress = false

    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.OnScaleGestureListener {
        override fun onScaleBegin(d: ScaleGestureDetector): Boolean {
            inProgress = listener.onScaleBegin(this@ScaleDetector)
            return inProgress
        }

        override fun onScaleEnd(d: ScaleGestureDetector) {
            // When onTouchEvent has already ended the gesture, the flag is false here, so the
            // listener is not told of the end twice.
            if (inProgress) listener.onScaleEnd(this@ScaleDetector)
            inProgress = false
        }

        override fun onScale(d: ScaleGestureDetector): Boolean =
            inProgress && listener.onScale(this@ScaleDetector)
    })

    val scaleFactor: Float get() = detector.scaleFactor
    val focusX: Float get() = detector.focusX
    val focusY: Float get() = detector.focusY

    override fun describe(): String = "scale $scaleFactor at ($focusX, $focusY)"

    fun onTouchEvent(event: MotionEvent): Boolean {
        // While scaling is off, events never reach the platform detector: a gesture under way is
        // ended for the listener once, and the event is reported as unhandled.
        if (!listener.isScaleEnabled(this)) {
            if (inProgress) {
                inProgress = false
                listener.onScaleEnd(this)
            }
            return false
        }
        return detector.onTouchEvent(event)
    }
}
