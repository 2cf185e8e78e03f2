package app.evdaro

import android.view.MotionEvent

/** Watches the touches of the screens the debug menu's gesture is installed on. */
interface TouchHandler {
    fun onTouchEvent(ev: MotionEvent)
}
