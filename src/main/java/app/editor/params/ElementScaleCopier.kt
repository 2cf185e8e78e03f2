/*
 * Supplies a two-argument transform that returns a copy of an element whose scale is recomputed
 * for the fragment's current time, with ScaleVectorCoercer changing the scaled height by
 * heightDelta.
 */
package app.editor.params

import app.motion.time.SceneHelpers
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.copyWithComputedValueForTime
import com.prinovo.app.motion.scene.fractionalTime
import kotlin.jvm.internal.Lambda

internal class ElementScaleCopier : Lambda<SceneElement>, Function2<Scene, SceneElement, SceneElement> {
    constructor(fragment: ParameterEditFragment, heightDelta: Float) : super(2) {
        this.fragment = fragment
        this.heightDelta = heightDelta
    }
    override fun invoke(scene: Scene, element: SceneElement): SceneElement {
        // The fragment's current time is converted to the element's fractional time first; only
        // transform.scale changes, and every other transform and element field is copied as it is.
        return element.copy(transform = element.transform.copy(scale = copyWithComputedValueForTime(element.transform.scale, scene, element, fractionalTime(element, SceneHelpers.getFragmentCurrentTime(this.fragment)), ScaleVectorCoercer(element, scene, this.heightDelta))))
    }
    val fragment: ParameterEditFragment
    val heightDelta: Float
}
