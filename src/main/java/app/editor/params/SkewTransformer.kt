/*
 * Returns a copy of an element whose transform skew is recomputed at the fragment's current time,
 * turned into the element's fractional time, with SkewOffsetAdder adding amount to the x skew.
 */
package app.editor.params

import app.motion.time.SceneHelpers
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.copyWithComputedValueForTime
import com.prinovo.app.motion.scene.fractionalTime

class SkewTransformer(private val effect: ParameterEditFragment, private val amount: Float) : (Scene, SceneElement) -> SceneElement {
    override fun invoke(p1: Scene, p2: SceneElement): SceneElement {
        return p2.copy(transform = p2.transform.copy(skew = p2.transform.skew.copyWithComputedValueForTime(p1, p2, p2.fractionalTime(SceneHelpers.getFragmentCurrentTime(effect)), SkewOffsetAdder(amount))))
    }
}
