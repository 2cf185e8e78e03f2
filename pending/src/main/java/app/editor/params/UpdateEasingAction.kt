/*
 * Returns the element with one easing on every keyframe. In speed-map mode only the speed map
 * changes; otherwise every target value of the panel changes in turn.
 */
package app.editor.params

import android.app.Activity
import com.prinovo.app.motion.easing.Easing
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import editor.EditorAccess

internal class UpdateEasingAction(private val activity: Activity, private val fragment: EasingCurveFragment, private val easing: Easing) : (Scene, SceneElement) -> SceneElement {
    override fun invoke(scene: Scene, element: SceneElement): SceneElement {
        val newElement = if (SpeedMaps.isSpeedMapMode(EditorAccess.editorState(activity))) {
            SpeedMaps.updateSpeedMap(element, CopyEasingFloatKeyable(easing))
        } else {
            // The fold passes the element along, so each update sees the one before it. This
            // covers all refs, keyed or not.
            EasingCurveFragment.keyableRefsOf(fragment)
                    .fold(element) { el, ks -> ks.update(el, CopyEasingKeyable(easing)) }
        }
        return newElement
    }
}
