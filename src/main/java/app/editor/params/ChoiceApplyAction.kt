/*
 * Runs when a choice is picked. It hands the fragment and a new ChoiceElementUpdater to
 * SceneHelpers.updateSceneElement, which applies the chosen value to the current element.
 */
package app.editor.params

import app.motion.time.SceneHelpers
import com.prinovo.app.motion.scene.userparam.ChoiceInfo
import com.prinovo.app.motion.scene.userparam.UserParameter

internal class ChoiceApplyAction(private val fragment: ParameterEditorFragment, private val adapter: ParameterEditorFragment.ParameterAdapter, private val parameter: UserParameter, private val info: ChoiceInfo) : Function0<Unit> {
    override fun invoke(): Unit {
        SceneHelpers.updateSceneElement(fragment, ChoiceElementUpdater(adapter, parameter, info))
    }
}
