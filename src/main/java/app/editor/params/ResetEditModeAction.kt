/*
 * Ends an edit: disables the controller, notifies the callback SpinnerEditAction stored, then sets
 * the scene holder's edit mode from count().
 */
package app.editor.params

import app.motion.time.getFragmentSceneHolder

// Lambda for resetting edit mode
internal class ResetEditModeAction(
    private val controller: ParameterEditFragment
) : () -> Unit {
    override fun invoke() {
        with(controller) {
            controller.isEnabled = false
            controller.callback?.onStateChanged()
            getFragmentSceneHolder()?.editMode = controller.count()
        }
    }
}
