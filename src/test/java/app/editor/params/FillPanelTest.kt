/*
 * Checks, through the edit screen's fill panel, that a solid colour picked on the colour field and
 * a radial gradient chosen from the panel's buttons reach the selected shape. The panel is opened
 * with the layer bar's second button. After each step the single element is read back from the
 * scene holder.
 */
package app.editor.params

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.GradientType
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
class FillPanelTest {

    @Test
    fun solidColourAndGradientPickedInTheFillPanelReachTheLayer() {
        val activity = Robolectric.buildActivity(EditActivity::class.java, Intent(RuntimeEnvironment.getApplication(), EditActivity::class.java)).setup().get()
        val holder = activity.sceneHolder
        holder.setScene(holder.scene.copy(elements = listOf(SceneElement(SceneElementType.Shape, 0, 1000, id = 5L))), SceneSelection(selectedElements = setOf(5L)))
        activity.binding.propertyGrid.secondaryButton.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        val panel = activity.supportFragmentManager.fragments.single() as FillEditorFragment
        val view = panel.requireView()
        // Re-reads the holder on each call, so each check sees the layer as the panel left it.
        fun layer() = holder.scene.elements.single()

        // In this panel the button with the id undoButton puts the fill in colour mode, as the
        // next check shows.
        view.findViewById<View>(R.id.undoButton)!!.performClick()
        assertEquals(FillType.COLOR, layer().fillType)
        val field = view.findViewById<ColorPickerWidget>(R.id.colorPicker)!!
        // The field has no size until it is laid out; 360 by 100 places the touch at x 240, y 70
        // inside it.
        field.layout(0, 0, 360, 100)
        field.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 240f, 70f, 0))
        // The expected colour comes from the field's own mapping at the touched point and is
        // wrapped as the layer stores it.
        assertEquals(SolidColor(field.colorAt(240f, 70f)), layer().fillColor.valueAtTime(0f))

        // The redoButton click and then the removeStopButton click leave the fill as a radial
        // gradient, with its gradient layout shown.
        view.findViewById<View>(R.id.redoButton)!!.performClick()
        view.findViewById<View>(R.id.removeStopButton)!!.performClick()
        assertEquals(FillType.GRADIENT, layer().fillType)
        assertEquals(GradientType.RADIAL, layer().fillGradient.type)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.gradientLayout)!!.visibility)
    }
}
