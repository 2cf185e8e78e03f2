package app.editor.params

import app.editing.ElementEdits
import com.prinovo.app.motion.scene.userparam.ChoiceInfo
import com.prinovo.app.motion.scene.userparam.UserParameter

internal class ChoiceApplyAction(private val fragment: ParameterEditorFragment, private val adapter: ParameterEditorFragment.ParameterAdapter, private val parameter: UserParameter, private val info: ChoiceInfo) : Function0<Unit> {
    override fun invoke(): Unit {
        ElementEdits.editElement(fragment, ChoiceElementUpdater(adapter, parameter, info))
    }
}
