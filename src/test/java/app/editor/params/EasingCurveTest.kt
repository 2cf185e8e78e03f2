/*
 * Checks that the easing panel changes how the fill colour blends between two keyframes. The panel
 * is reached by a long press on the fill panel's keyframe button. A shape gets a fill colour keyed
 * red at time 0 and blue at time 1. The colour at 0.5 is recorded before any change and used as
 * the baseline. A locked easing must leave that midpoint unchanged, while a free one must set the
 * later keyframe's easing and move it.
 */
package app.editor.params

import android.content.Intent
import android.view.View
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.easing.CubicBezierEasing
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.Keyframe
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.valueAtTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EasingCurveTest {

    @Test
    fun choosingAnEasingFromTheKeyframeButtonChangesTheValueBetweenTwoKeyframes() {
        val activity = Robolectric.buildActivity(EditActivity::class.java, Intent(RuntimeEnvironment.getApplication(), EditActivity::class.java)).setup().get()
        val holder = activity.sceneHolder
        val plain = SceneElement(SceneElementType.Shape, 0, 1000, id = 9L, fillType = FillType.COLOR)
        // Keyframe times run from 0f to 1f over the layer, so valueAtTime(0.5f) below reads the
        // colour halfway between red and blue.
        val keyed = plain.fillColor.copyWith(listOf(Keyframe(0f, SolidColor(1f, 0f, 0f, 1f)), Keyframe(1f, SolidColor(0f, 0f, 1f, 1f))), keyed = true)
        holder.setScene(holder.scene.copy(elements = listOf(plain.copy(fillColor = keyed))), SceneSelection(selectedElements = setOf(9L)))
        activity.binding.propertyGrid.secondaryButton.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        val fill = activity.supportFragmentManager.fragments.single() as FillEditorFragment
        // Re-reads the holder on each call, so later checks see edits made through the panels
        // rather than the element built here.
        fun layer() = holder.scene.elements.single()
        // Recorded before the easing panel is opened, so it shows the blend with the keyframes'
        // starting easing.
        val linearMid = layer().fillColor.valueAtTime(0.5f)

        // The fill panel's keyframe button, held, opens the easing between the colour's keyframes.
        fill.keyframeButton().performLongClick()
        // Runs work posted to the main looper so the easing fragment is added before it is looked
        // up; filterIsInstance is needed because the fill panel is still in the list.
        ShadowLooper.idleMainLooper()
        val panel = activity.supportFragmentManager.fragments.filterIsInstance<EasingCurveFragment>().single()

        // Unpaid, the locked step easing only shows its try: the keyframes keep their easing.
        panel.requireView().findViewById<View>(R.id.seventh_button)!!.performClick()
        assertEquals(linearMid, layer().fillColor.valueAtTime(0.5f))

        panel.requireView().findViewById<View>(R.id.fourth_button)!!.performClick()
        // The chosen easing is read from the later keyframe, index 1, of the two.
        assertEquals(CubicBezierEasing.EASE_IN, layer().fillColor.keyframes[1].easing)
        assertNotEquals(linearMid, layer().fillColor.valueAtTime(0.5f))
    }
}
