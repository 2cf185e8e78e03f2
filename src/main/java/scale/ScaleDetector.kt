package scale

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector

/**
 * Detects two-finger scale gestures for a view: Android's ScaleGestureDetector, with a listener
 * that can turn scaling off ([Listener.isScaleEnabled]) and that is handed this detector.
 */
class ScaleDetector(context: Context, private val listener: Listener) {

    interface Listener {
        fun onScaleBegin(detector: ScaleDetector): Boolean
        fun onScaleEnd(detector: ScaleDetector)
        fun onScale(detector: ScaleDetector): Boolean
        fun isScaleEnabled(detector: ScaleDetector?): Boolean
    }

    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.OnScaleGestureListener {
        override fun onScaleBegin(detector: ScaleGestureDetector) = listener.onScaleBegin(this@ScaleDetector)
        override fun onScaleEnd(detector: ScaleGestureDetector) = listener.onScaleEnd(this@ScaleDetector)
        override fun onScale(detector: ScaleGestureDetector) = listener.onScale(this@ScaleDetector)
    })

    /** The scale of the current gesture event against the previous one. */
    val scaleFactor: Float get() = detector.scaleFactor

    /** The gesture's focal point. */
    val focusX: Float get() = detector.focusX
    val focusY: Float get() = detector.focusY

    /** Feeds a touch event to the detector; events are let through only while scaling is enabled. */
    fun onTouchEvent(event: MotionEvent): Boolean =
        listener.isScaleEnabled(this) && detector.onTouchEvent(event)
}
