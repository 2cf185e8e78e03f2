package app.editor.params

import android.view.View
import app.timeline2.Countable
import app.guide.AnchorMode
import app.guide.GuideSpec
import app.guide.KeyframeFactory
import app.guide.KeyframeType
import com.prinovo.app.motion.activities.edit.fragments.HiltMoveTransformFragment
import com.prinovo.app.motion.activities.edit.fragments.MoveTransformFragment.ParseException
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Transform

// Members used here and declared elsewhere in this class:
// private fun handleWidthScaleClick(r: EffectController, wp: ScaleSnapBuilder, view: View)
// private fun showValueEditor(inputFieldNumber: Int)
// private fun getRenderHelper(): ControlPanelBinding
// private fun buildSnapItems(scene: Scene, originalElement: SceneElement): List<GuideSpec>
class EffectController : HiltMoveTransformFragment(), Countable {

    private var flagEnabled: Boolean = false

    protected override fun isFlagEnabled(): Boolean {
        return flagEnabled
    }

    companion object {

        @JvmStatic
        fun bindPanel(r: EffectController, wp: ScaleSnapBuilder, view: View) {
            handleWidthScaleClick(r, wp, view)
        }

        @JvmStatic
        fun snapItemsOf(r: EffectController, scene: Scene, element: SceneElement): List<GuideSpec>? {
            // A ParseException from building the snap items is swallowed and turned into null, so
            // callers must check for null rather than expect an exception.
            return try {
                r.buildSnapItems(scene, element)
            } catch (e: ParseException) {
                null
            }
        }

        @JvmStatic
        fun refreshControls(r: EffectController, layout: View) {
            updateControlVisibility(r, layout)
        }

        private fun updateControlVisibility(r: EffectController, layout: View) {
            // A second click on the already active section opens the value editor instead.
            if (r.getRenderHelper().sectionLayout.isActivated) {
                r.showValueEditor(3)
                return
            }

            // Activating this section deactivates labelSeven. valueLabelEight becomes INVISIBLE
            // rather than GONE, so it keeps its space in the layout.
            r.getRenderHelper().apply {
                labelSeven.isActivated = false
                sectionLayout.isActivated = true
                valueLabelEight.visibility = View.INVISIBLE
                iconSix.visibility = View.VISIBLE
                iconSeven.visibility = View.VISIBLE
                valueLabelNine.visibility = View.VISIBLE
            }
        }

        private fun addKeyframe(
            transform: Transform,
            ws: MutableList<GuideSpec>,
            value: Float,
            duration: Float = transform.location.x,
            strategy: AnchorMode = AnchorMode.DEFAULT
        ) {
            // resolvedWidth is value minus duration, and duration defaults to the transform's x
            // location. For example, value 120 with location.x 100 gives 20, and any value below
            // it gives a negative result.
            val resolvedWidth = value - duration

            ws.add(KeyframeFactory.create(KeyframeType.X, resolvedWidth, value, strategy))
        }
    }
}
