/*
 * Drives the edit screen under Robolectric to check that a touch on the border and shadow panel's
 * colour field sets the selected shape's stroke colour. The test puts one selected shape into the
 * scene holder and opens the panel from the layer bar. It then lays the colour field out at a
 * fixed size so that touch coordinates fall inside it. Finally it checks that the field's colour,
 * the layer's stroke at time zero and the shown stroke panel all agree.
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
class BorderPanelTest {

    @Test
    fun colourPickedOnTheStrokeFieldColoursTheLayersStroke() {
        val activity = Robolectric.buildActivity(EditActivity::class.java, Intent(RuntimeEnvironment.getApplication(), EditActivity::class.java)).setup().get()
        val holder = activity.sceneHolder
        // The element's id and the selection's id must match, since the panel edits whichever
        // elements are selected; 4 is used for both.
        holder.setScene(holder.scene.copy(elements = listOf(SceneElement(SceneElementType.Shape, 0, 1000, id = 4L))), SceneSelection(selectedElements = setOf(4L)))
        // The layer bar's seventh button opens the border and shadow panel on the selected shape.
        activity.binding.propertyGrid.septenaryButton.performClick()
        // Runs the transaction queued by the click now, so the panel is attached before single()
        // reads the fragment list; single() throws unless exactly one fragment is present.
        activity.supportFragmentManager.executePendingTransactions()
        val panel = activity.supportFragmentManager.fragments.single() as BorderAndShadowFragment
        val field = panel.requireView().findViewById<ColorPickerWidget>(R.id.colorView)!!
        // Before a layout the field has zero size; 360 by 100 gives the touch at x 120, y 40 a
        // place inside it.
        field.layout(0, 0, 360, 100)

        // A touch a third of the way across, at the top of the bright half: a pale green.
        val touch = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 120f, 40f, 0)
        field.dispatchTouchEvent(touch)

        // The expected colour comes from the field's own mapping at the same point, so no fixed
        // colour value is hard-coded into the test.
        val picked = field.colorAt(120f, 40f)
        assertEquals(picked, field.color)
        // The stroke colour is a keyable value, so it is read at time 0f.
        assertEquals(SolidColor(picked), holder.scene.elements.single().stroke.color.valueAtTime(0f))
        assertEquals(View.VISIBLE, panel.requireView().findViewById<View>(R.id.strokePanel)!!.visibility)
    }
}
