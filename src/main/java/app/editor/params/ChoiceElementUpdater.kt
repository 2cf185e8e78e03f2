/*
 * Element transform used by ChoiceApplyAction. It ignores the scene and rewrites the element's
 * parameter-value map through the adapter's paramLens, with ChoiceValueUpdater supplying the new
 * map.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.userparam.ChoiceInfo
import com.prinovo.app.motion.scene.userparam.UserParameter

internal class ChoiceElementUpdater(private val adapter: ParameterEditorFragment.ParameterAdapter, private val parameter: UserParameter, private val info: ChoiceInfo) : Function2<Scene, SceneElement, SceneElement> {
    override fun invoke(scene: Scene, element: SceneElement): SceneElement {
        // The lens result is cast back to SceneElement, so any other result fails here.
        return adapter.paramLens.modify(element, ChoiceValueUpdater(parameter, info)) as SceneElement
    }
}
