package app.editor.params

import android.content.Intent
import app.lens.PropertyLens
import app.lens.PropertyPath
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.easing.CubicBezierEasing
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.KeyableTransform
import com.prinovo.app.motion.scene.Keyframe
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.valueAtTime
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EasingCurveTest {

    @Test
    fun choosingAnEasingChangesTheValueBetweenTwoKeyframes() {
        val activity = Robolectric.buildActivity(EditActivity::class.java, Intent(RuntimeEnvironment.getApplication(), EditActivity::class.java)).setup().get()
        val holder = activity.sceneHolder
        val plain = SceneElement(SceneElementType.Shape, 0, 1000, id = 9L)
        val rotation = plain.transform.rotation.copyWith(listOf(Keyframe(0f, 10f), Keyframe(1f, 90f)), keyed = true)
        holder.setScene(holder.scene.copy(elements = listOf(plain.copy(transform = plain.transform.copy(rotation = rotation)))), SceneSelection(selectedElements = setOf(9L)))
        val transform = PropertyLens(SceneElement::class, SceneElement::transform.returnType, SceneElement::transform)
        val lens = PropertyPath(SceneElement::class, KeyableTransform::rotation.returnType, transform, KeyableTransform::rotation)
        val panel = EasingCurveFragment.newInstance(listOf(lens))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()
        fun midValue() = holder.scene.elements.single().transform.rotation.valueAtTime(0.5f)
        assertEquals(50f, midValue(), 0.001f)

        // Unpaid, the locked step easing only shows its try: the keyframes keep their easing.
        panel.requireView().findViewById<View>(R.id.seventh_button)!!.performClick()
        assertEquals(50f, midValue(), 0.001f)

        panel.requireView().findViewById<View>(R.id.fourth_button)!!.performClick()
        assertEquals(10f + 80f * CubicBezierEasing.EASE_IN.apply(0.5f), midValue(), 0.001f)
        assertEquals(CubicBezierEasing.EASE_IN, holder.scene.elements.single().transform.rotation.keyframes[1].easing)
    }
}
