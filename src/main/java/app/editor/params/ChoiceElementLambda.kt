/*
 * Builds an updated scene element by running AddChoiceToMap through the adapter's parameter lens,
 * so the chosen option is stored under the parameter's name.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.userparam.ChoiceInfo
import com.prinovo.app.motion.scene.userparam.UserParameter

internal class ChoiceElementLambda(private val binding: ParameterEditorFragment.ParameterAdapter,
                                   private val parameter: UserParameter, private val info: ChoiceInfo) :
        Function2<Scene, SceneElement, SceneElement> {

    // Update the element's user parameter values
    override fun invoke(scene: Scene, element: SceneElement): SceneElement {
        // The lens must already be set on the adapter, or this throws.
        val choiceLens = binding.paramLens!!
        val addChoiceToMap = AddChoiceToMap(parameter, info)
        return choiceLens.modify(element, addChoiceToMap) as SceneElement
    }
}
