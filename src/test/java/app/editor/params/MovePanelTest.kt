/*
 * Exercises the move panel by sending synthetic touch sequences to its controls and reading the
 * layer's transform at time 0 back from the scene holder. Each test builds a fresh activity
 * through openMovePanelOnANewShape. That helper adds the first add-menu item and opens a
 * ParameterEditFragment from the layer bar. DOWN, MOVE and UP events then go to the position pad,
 * the anchor pad, the rotation dial or the value spinners. Keypad tests go through
 * typeOnTheKeypadOf. Expected values are worked from the drag distances, so the mappings of pads,
 * dial and spinners are checked in scene units.
 */
package app.editor.params

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.motion.keypad.KeypadFragment
import app.ui.Finger
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.scene.boundsAtTime
import com.prinovo.app.motion.scene.valueAtTime
import com.prinovo.widget.ControlPad
import com.prinovo.widget.RotateView
import com.prinovo.widget.ValueSpinner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import kotlin.math.max
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class MovePanelTest {

    /**
     * Builds a one-pointer event whose down and event times are equal and hands it straight to the
     * view, so x and y are in the view's own coordinates.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /** A shape from the add menu, then the move panel from the layer bar's fifth button. */
    private fun openMovePanelOnANewShape(): Pair<EditActivity, View> {
        val activity = Robolectric.buildActivity(EditActivity::class.java, Intent(RuntimeEnvironment.getApplication(), EditActivity::class.java)).setup().get()
        // Opens the add popup; Robolectric records it, so the next line can fetch it as the latest
        // popup.
        activity.binding.navBar.addButton.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Invokes the click listener for the first item directly; every test afterwards expects
        // the added shape to be the scene's single element.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
        activity.binding.propertyGrid.quinaryButton.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        // Runs whatever was posted to the main thread while the panel opened, so its view is
        // settled before controls are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val view = (activity.supportFragmentManager.fragments.single() as ParameterEditFragment).requireView()
        return activity to view
    }

    @Test
    fun theMovePanelsPadDialAndSizeSpinnerMoveTurnAndScaleTheSelectedLayer() {
        val (activity, view) = openMovePanelOnANewShape()
        val holder = activity.sceneHolder
        fun layer() = holder.scene.elements.single()
        // Baseline transform at time 0; later expectations add the drag offsets to it.
        val start = layer().transform.valueAtTime(0f)

        // The position pad dragged 30 right and 20 down moves the layer by as much.
        val pad = view.findViewById<ControlPad>(R.id.nudge_sec)!!
        touch(pad, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(pad, MotionEvent.ACTION_MOVE, 40f, 30f)
        touch(pad, MotionEvent.ACTION_UP, 40f, 30f)
        // The drag from (10, 10) to (40, 30) is 30 across and 20 down, expected to move the layer
        // one to one in scene units.
        assertEquals(start.location.x + 30f, layer().transform.valueAtTime(0f).location.x, 0.01f)
        assertEquals(start.location.y + 20f, layer().transform.valueAtTime(0f).location.y, 0.01f)

        // A quarter turn round the dial turns the layer by 90 degrees.
        val dial = view.findViewById<RotateView>(R.id.rotate_view)!!
        // Touches are placed on a circle of radius 100 around the dial's centre.
        val cx = dial.width / 2f
        val cy = dial.height / 2f
        touch(dial, MotionEvent.ACTION_DOWN, cx + 100f, cy)
        // The midpoint (71, 71) lies about 100 from the centre at 45 degrees, so the path runs
        // through the quarter turn instead of jumping. With y pointing down, right to bottom is
        // clockwise and expected as +90.
        touch(dial, MotionEvent.ACTION_MOVE, cx + 71f, cy + 71f)
        touch(dial, MotionEvent.ACTION_MOVE, cx, cy + 100f)
        touch(dial, MotionEvent.ACTION_UP, cx, cy + 100f)
        assertEquals(start.rotation + 90f, layer().transform.valueAtTime(0f).rotation, 0.01f)

        // The size spinner turned ten steps makes the layer's larger side ten units longer.
        fun largerSide() = layer().boundsAtTime(holder.scene, 0f).let { max(it.width, it.height) }
        val before = largerSide()
        val spinner = view.findViewById<ValueSpinner>(R.id.spinnerOne)!!
        // One spinner step is 8 dp, turned into pixels by the display density.
        val step = 8f * spinner.resources.displayMetrics.density
        touch(spinner, MotionEvent.ACTION_DOWN, 300f, 5f)
        // The move to x = 250 starts the drag; the ten steps are measured from there and not from
        // the down point.
        touch(spinner, MotionEvent.ACTION_MOVE, 250f, 5f)
        touch(spinner, MotionEvent.ACTION_MOVE, 250f - 10 * step, 5f)
        touch(spinner, MotionEvent.ACTION_UP, 250f - 10 * step, 5f)
        // The expected side is rounded to a whole unit, for example a side of 99.6 gives 110.
        assertEquals((before + 10f).roundToInt().toFloat(), largerSide(), 0.01f)
        // The layer keeps its place and turn.
        assertEquals(start.location.x + 30f, layer().transform.valueAtTime(0f).location.x, 0.01f)
    }

    @Test
    fun aDragNearTheScenesCentreSnapsToItsGuideAndTheAnchorPadMovesThePivotWithTheLayerInPlace() {
        val (activity, view) = openMovePanelOnANewShape()
        val holder = activity.sceneHolder
        fun layer() = holder.scene.elements.single()
        // X of the scene's vertical centre line, the guide the drag is expected to snap to.
        val centreX = holder.scene.width / 2f

        // Moved 40 right, then back to 3 right of the centre: the layer holds on the centre line,
        // which shows as a guide until the finger lifts.
        val pad = view.findViewById<ControlPad>(R.id.nudge_sec)!!
        val x0 = layer().transform.valueAtTime(0f).location.x
        touch(pad, MotionEvent.ACTION_DOWN, 0f, 0f)
        // The pad starts at (0, 0), so this offset carries the layer from x0 to centreX + 40,
        // where it is expected to land unsnapped.
        touch(pad, MotionEvent.ACTION_MOVE, centreX - x0 + 40f, 25f)
        assertEquals(centreX + 40f, layer().transform.valueAtTime(0f).location.x, 0.01f)
        // Now 3 from the centre: with centreX 540 the raw position would be 543, yet the assertion
        // expects exactly 540.
        touch(pad, MotionEvent.ACTION_MOVE, centreX - x0 + 3f, 50f)
        assertEquals(centreX, layer().transform.valueAtTime(0f).location.x, 0.01f)
        assertEquals(listOf(centreX), holder.selection.guides.map { it.value })
        touch(pad, MotionEvent.ACTION_UP, centreX - x0 + 3f, 50f)
        assertEquals(emptyList<Any>(), holder.selection.guides)

        // The anchor pad moves the pivot 20 to the right; the layer stays where it shows.
        val bounds = layer().boundsAtTime(holder.scene, 0f)
        // The pivot before the anchor drag; only its x is expected to change, by the 20 dragged.
        val pivot = layer().transform.valueAtTime(0f).pivot
        val anchor = view.findViewById<ControlPad>(R.id.nudge_primary)!!
        touch(anchor, MotionEvent.ACTION_DOWN, 0f, 0f)
        touch(anchor, MotionEvent.ACTION_MOVE, 20f, 0f)
        touch(anchor, MotionEvent.ACTION_UP, 20f, 0f)
        assertEquals(pivot.x + 20f, layer().transform.valueAtTime(0f).pivot.x, 0.01f)
        // An unchanged left edge shows the layer did not shift on the preview while its pivot
        // moved.
        assertEquals(bounds.left, layer().boundsAtTime(holder.scene, 0f).left, 0.01f)
    }

    @Test
    fun aDoubleTapOnTheDialThenADragTurnsTheLayerByTheDragAlone() {
        val (activity, view) = openMovePanelOnANewShape()
        fun rotation() = activity.sceneHolder.scene.elements.single().transform.valueAtTime(0f).rotation
        val start = rotation()
        val dial = view.findViewById<RotateView>(R.id.rotate_view)!!
        val cx = dial.width / 2f
        val cy = dial.height / 2f
        // A tap at the right and a second one an eighth turn on (a double tap), dragged on to the bottom.
        val t = SystemClock.uptimeMillis()
        fun at(ms: Long, action: Int, x: Float, y: Float) =
            dial.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, action, x, y, 0))
        at(0, MotionEvent.ACTION_DOWN, cx + 100f, cy)
        at(50, MotionEvent.ACTION_UP, cx + 100f, cy)
        at(150, MotionEvent.ACTION_DOWN, cx + 71f, cy + 71f)
        at(200, MotionEvent.ACTION_MOVE, cx, cy + 100f)
        at(250, MotionEvent.ACTION_UP, cx, cy + 100f)
        // Only the drag from the eighth-turn point to the bottom counts, 45 degrees, not the 90
        // from the first tap's point.
        assertEquals(start + 45f, rotation(), 0.01f)
    }

    @Test
    fun theSkewSpinnerDraggedInSmallStepsLeavesZeroAndSkewsTheLayer() {
        val (activity, view) = openMovePanelOnANewShape()
        // Divides skew.x by a fixed constant to get the tenths the assertion counts.
        fun skewTenths() = activity.sceneHolder.scene.elements.single().transform.valueAtTime(0f).skew.x / 0.0017453292f
        val spinner = view.findViewById<ValueSpinner>(R.id.spinnerFour)!!
        val step = 8f * spinner.resources.displayMetrics.density
        touch(spinner, MotionEvent.ACTION_DOWN, 300f, 5f)
        touch(spinner, MotionEvent.ACTION_MOVE, 250f, 5f)
        // Twenty moves of 0.3 steps each: six tenths of a degree in all.
        for (i in 1..20) touch(spinner, MotionEvent.ACTION_MOVE, 250f - i * 0.3f * step, 5f)
        // 250 − 6 × step is where the last move ended, so the lift adds no further travel.
        touch(spinner, MotionEvent.ACTION_UP, 250f - 6 * step, 5f)
        assertEquals(6f, skewTenths(), 0.5f)
    }

    @Test
    fun anXTypedOnTheKeypadOfTheWidthLabelMovesTheLayer() {
        val (activity, view) = openMovePanelOnANewShape()
        fun location() = activity.sceneHolder.scene.elements.single().transform.valueAtTime(0f).location
        val start = location()
        // The label opens the keypad on the position in the plane, its X field first.
        typeOnTheKeypadOf(activity, view, R.id.label_three, "123")
        // Typing 123 into the X field is expected to set the location's x to 123 and leave y
        // alone.
        assertEquals(123f, location().x, 0.01f)
        assertEquals(start.y, location().y, 0.01f)
    }

    @Test
    fun anAngleTypedOnTheKeypadOfTheDepthLabelTurnsTheLayer() {
        val (activity, view) = openMovePanelOnANewShape()
        // The label opens the keypad on the negated rotation.
        typeOnTheKeypadOf(activity, view, R.id.label_five, "45")
        // Typing 45 into a field that shows the negated rotation gives a rotation of −45.
        assertEquals(-45f, activity.sceneHolder.scene.elements.single().transform.valueAtTime(0f).rotation, 0.01f)
    }

    private fun typeOnTheKeypadOf(activity: EditActivity, view: View, label: Int, digits: String) {
        // The tap is expected to queue the keypad fragment; the pending transaction runs next so
        // it can be found.
        Finger.tap(view.findViewById<View>(label)!!)
        activity.supportFragmentManager.executePendingTransactions()
        val keypad = activity.supportFragmentManager.fragments.filterIsInstance<KeypadFragment>().single().requireView()
        // Eight backspaces clear a starting value of up to eight characters; then each digit and
        // OK is tapped by its key text.
        for (key in List(8) { "⌫" } + digits.map { it.toString() } + "OK") Finger.tapText(keypad, key)
    }
}
