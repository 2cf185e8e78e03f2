/*
 * Maps a scene element to a copy whose transform skew is recomputed by RotationOffsetLambda built
 * from the stored offset. The fragment's current time is first turned into the element's
 * fractional time. All other element and transform fields carry over through copy.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.copyWithComputedValueForTime
import com.prinovo.app.motion.scene.fractionalTime
import app.motion.time.getFragmentCurrentTime

// Lambda for updating skew values
internal class SkewUpdateLambda(
    private val controller: ParameterEditFragment,
    private val offset: Float
) : (Scene, SceneElement) -> SceneElement {
    override fun invoke(scene: Scene, element: SceneElement): SceneElement {
        // with(controller) puts the fragment extension getFragmentCurrentTime in scope.
        return with(controller) {
            element.copy(
                transform = element.transform.copy(
                    skew = element.transform.skew.copyWithComputedValueForTime(
                        scene, element,
                        element.fractionalTime(getFragmentCurrentTime()),
                        RotationOffsetLambda(offset)
                    )
                )
            )
        }
    }
}
