package app.editor.params

import android.content.Intent
import app.motion.time.SceneHelpers
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.scene.CBKnot
import com.prinovo.app.motion.scene.CubicBSpline
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.keyable
import com.prinovo.app.motion.scene.valueAtTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class PointsEditorTest {

    @Test
    fun pointAddedBetweenTwoKnotsAndANewContour() {
        val activity = Robolectric.buildActivity(EditActivity::class.java, Intent(RuntimeEnvironment.getApplication(), EditActivity::class.java)).setup().get()
        val outline = KeyableCompoundCubicBSpline(listOf(keyable(CubicBSpline(listOf(CBKnot(Vector2D(0f, 0f)), CBKnot(Vector2D(10f, 20f))), false))))
        val holder = activity.sceneHolder
        holder.setScene(holder.scene.copy(elements = listOf(SceneElement(SceneElementType.Shape, 0, 1000, id = 5L, outline = outline))),
            SceneSelection(selectedElements = setOf(5L), selectedContour = 0))
        val editor = KeyframeEditor()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, editor).commitNow()
        fun contours() = holder.scene.elements.single().outline.contours

        val (first, second) = contours()[0].knots
        SceneHelpers.updateSceneElement(editor) { scene, el -> InsertKnotLambda(editor, 0, Ref.IntRef(), first, Ref.FloatRef().apply { element = 0.25f }, second)(scene, el) ?: el }
        assertEquals(listOf(Vector2D(0f, 0f), Vector2D(2.5f, 5f), Vector2D(10f, 20f)), contours()[0].knots.map { it.p.valueAtTime(0f) })

        // Past the last contour, which has knots, "next" starts a new empty contour and selects it.
        editor.selectNextContour()
        assertEquals(2, contours().size)
        assertEquals(1, holder.selection.selectedContour)
    }
}
