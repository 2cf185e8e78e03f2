/*
 * Checks that a fill colour keyed at two times blends evenly between them, and that the keyframe
 * button takes the keyframe at the current time off again. Colours are picked by touching the fill
 * panel's colour field at two x positions. Between the two picks, activity.currentTime moves from
 * 0 to 1000. The layer spans 0 to 1000, so the keyframes land at times 0 and 1.
 */
package app.editor.params

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.valueAtTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KeyframePanelTest {

    @Test
    fun colourKeyedAtTwoTimesBlendsBetweenThemAndItsKeyframeComesOff() {
        val activity = Robolectric.buildActivity(EditActivity::class.java, Intent(RuntimeEnvironment.getApplication(), EditActivity::class.java)).setup().get()
        val holder = activity.sceneHolder
        holder.setScene(holder.scene.copy(elements = listOf(SceneElement(SceneElementType.Shape, 0, 1000, id = 8L))), SceneSelection(selectedElements = setOf(8L)))
        activity.binding.propertyGrid.secondaryButton.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        val panel = activity.supportFragmentManager.fragments.single() as FillEditorFragment
        val view = panel.requireView()
        fun colour() = holder.scene.elements.single().fillColor
        // Puts the fill in solid colour mode before any colour is picked.
        view.findViewById<View>(R.id.undoButton)!!.performClick()
        val field = view.findViewById<ColorPickerWidget>(R.id.colorPicker)!!
        field.layout(0, 0, 360, 100)
        // Touches the field at height 20 and returns the colour that the field maps to that point,
        // wrapped as the layer stores it.
        fun pick(x: Float): SolidColor {
            field.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, 20f, 0))
            return SolidColor(field.colorAt(x, 20f))
        }

        // Keyframing on at the start, then a colour at each end of the layer.
        panel.keyframeButton().performClick()
        val first = pick(10f)
        // Time 1000 is the layer's end, which is keyframe time 1f in the 0 to 1 range the
        // keyframes use.
        activity.currentTime = 1000
        val last = pick(240f)

        // Each pick was stored at the time current when it was made, so there are exactly two
        // keyframes.
        assertEquals(listOf(0f to first, 1f to last), colour().keyframes.map { it.time to it.value })
        val between = colour().valueAtTime(0.5f)
        // At 0.5 each channel must be the mean of the two ends within 0.001; for example, red ends
        // of 0.2 and 0.8 give 0.5.
        for ((mid, ends) in listOf(between.r to (first.r to last.r), between.g to (first.g to last.g), between.b to (first.b to last.b))) {
            assertEquals((ends.first + ends.second) / 2f, mid, 0.001f)
        }

        // At the last keyframe the button takes it off again.
        panel.keyframeButton().performClick()
        // The current time is still 1000, so the click removes the keyframe at 1f and keeps the
        // one at 0f.
        assertEquals(listOf(0f to first), colour().keyframes.map { it.time to it.value })
    }
}
