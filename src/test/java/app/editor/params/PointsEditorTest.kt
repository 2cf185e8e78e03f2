/*
 * Tests the points editor in two ways. End to end, a shape is added and the editor opened; touches
 * on the preview then drag a knot, insert one and are undone. Directly, KnotHandleTransform is
 * applied to a single knot. Screen positions of scene points come from two viewToScene samples
 * that give an origin and a per-pixel scale. The layer's transform at time 0 is applied to each
 * point before that mapping. Knot positions are read from the first contour of the layer's outline
 * at time 0.
 */
package app.editor.params

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.timeline2.viewToScene
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.scene.KeyableCBKnot
import com.prinovo.app.motion.scene.OptionalKeyableVector2D
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.keyable
import com.prinovo.app.motion.scene.optionalValueAtTime
import com.prinovo.app.motion.scene.transformPoint
import com.prinovo.app.motion.scene.valueAtTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class PointsEditorTest {

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun aKnotDraggedAndOneInsertedOnThePreviewStayInTheShapesOutlineAndUndoBack() {
        val activity = Robolectric.buildActivity(EditActivity::class.java, Intent(RuntimeEnvironment.getApplication(), EditActivity::class.java)).setup().get()
        // Add a shape from the add menu, then open the points editor from the layer bar's ninth button.
        activity.binding.navBar.addButton.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
        activity.binding.propertyGrid.nonaryButton.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        // The ninth button is expected to attach a KeyframeEditor as the only fragment.
        assertTrue(activity.supportFragmentManager.fragments.single() is KeyframeEditor)

        val holder = activity.sceneHolder
        fun knots() = holder.scene.elements.single().outline.contours[0].knots.map { it.p.valueAtTime(0f) }
        val before = knots()
        // Where a point of the shape shows on the preview (the preview's mapping is affine).
        val o = holder.viewToScene(0f, 0f, activity.previewView)
        // u is scene units per view pixel on each axis: with o = (−10, −20) and viewToScene(1, 1)
        // = (−9.5, −19.5), u is (0.5, 0.5).
        val u = holder.viewToScene(1f, 1f, activity.previewView) - o
        val world = holder.scene.elements.single().transform.valueAtTime(0f)
        // Inverts the affine mapping: a scene point p shows at ((p.x − o.x) / u.x, (p.y − o.y) /
        // u.y).
        fun onScreen(p: Vector2D) = world.transformPoint(p).let { (it.x - o.x) / u.x to (it.y - o.y) / u.y }
        val preview = activity.binding.canvasHost

        // The first knot dragged 40 px to the right.
        val (x, y) = onScreen(before[0])
        touch(preview, MotionEvent.ACTION_DOWN, x, y)
        touch(preview, MotionEvent.ACTION_MOVE, x + 20f, y)
        touch(preview, MotionEvent.ACTION_MOVE, x + 40f, y)
        touch(preview, MotionEvent.ACTION_UP, x + 40f, y)
        val moved = knots()
        // 40 px is 40 · u.x scene units, divided by the layer's x scale to get the change in the
        // shape's own coordinates; u.x 0.5 and scale 2 give 10.
        assertEquals(before[0].x + 40f * u.x / world.scale.x, moved[0].x, 0.5f)
        assertEquals(before[0].y, moved[0].y, 0.5f)
        // Every other knot must come through the drag exactly unchanged.
        assertEquals(before.drop(1), moved.drop(1))

        // A tap halfway between the second and third knots inserts a knot there.
        val middle = Vector2D((before[1].x + before[2].x) / 2f, (before[1].y + before[2].y) / 2f)
        val (mx, my) = onScreen(middle)
        touch(preview, MotionEvent.ACTION_DOWN, mx, my)
        touch(preview, MotionEvent.ACTION_UP, mx, my)
        val inserted = knots()
        // The new knot sits at index 2, with the moved knots kept on either side in order.
        assertEquals(moved.take(2) + listOf(inserted[2]) + moved.drop(2), inserted)
        assertEquals(middle.x, inserted[2].x, 0.5f)
        assertEquals(middle.y, inserted[2].y, 0.5f)

        // Each touch is one undo step.
        activity.undo()
        assertEquals(moved, knots())
        activity.undo()
        assertEquals(before, knots())
    }

    @Test
    fun aKnotWithoutAnIncomingHandleMovesOnlyItsOutgoingOne() {
        // A knot at the origin with only an outgoing control at (10, 0) and no incoming one.
        val knot = KeyableCBKnot(keyable(Vector2D(0f, 0f)), curveOut = keyable(Vector2D(10f, 0f)))
        // Applies the transform with offset (2, 3) at time 0 on a default scene and element; the
        // result is cast back to a knot.
        val moved = KnotHandleTransform(Scene(), SceneElement(SceneElementType.Shape, 0, 1000), 0f, Vector2D(2f, 3f))(knot) as KeyableCBKnot
        assertEquals(OptionalKeyableVector2D.NONE, moved.curveIn)
        // The outgoing control goes from (10, 0) to (10 − 2, 0 − 3), while the missing incoming
        // one stays NONE.
        assertEquals(Vector2D(8f, -3f), moved.curveOut.optionalValueAtTime(0f))
    }
}
