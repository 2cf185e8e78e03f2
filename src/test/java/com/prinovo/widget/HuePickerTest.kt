package com.prinovo.widget

import android.view.MotionEvent
import com.prinovo.app.motion.scene.SolidColorHSV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HuePickerTest {

    @Test
    fun aCancelledDragEndsItAndTouchesInTheCentreLeaveTheHue() {
        val picker = HuePicker(RuntimeEnvironment.getApplication(), null).apply { layout(0, 0, 400, 400) }
        fun touch(action: Int, x: Float, y: Float) = picker.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

        // A drag on the ring, taken over by the parent.
        touch(MotionEvent.ACTION_DOWN, 390f, 200f)
        touch(MotionEvent.ACTION_CANCEL, 390f, 200f)
        picker.selectedColor = SolidColorHSV(100f, 1f, 1f)
        // A touch in the centre moved round, then one cancelled: neither turns the ring.
        touch(MotionEvent.ACTION_DOWN, 200f, 200f)
        touch(MotionEvent.ACTION_MOVE, 200f, 390f)
        touch(MotionEvent.ACTION_UP, 200f, 390f)
        touch(MotionEvent.ACTION_DOWN, 200f, 200f)
        touch(MotionEvent.ACTION_CANCEL, 200f, 200f)
        assertEquals(SolidColorHSV(100f, 1f, 1f), picker.selectedColor)
    }
}
