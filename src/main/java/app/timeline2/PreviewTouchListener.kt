package app.timeline2

import android.view.MotionEvent

interface PreviewTouchListener {
    fun onPreviewTouch(motionEvent: MotionEvent, sceneX: Float, sceneY: Float, previewW: Float, previewH: Float): Boolean
}
