package app.editor.params

import app.motion.time.getFragmentSceneHolder

// Lambda for resetting edit mode
internal class ResetEditModeAction(
    private val controller: EffectController
) : () -> Unit {
    override fun invoke() {
        with(controller) {
            controller.enabled = false
            controller.undoBatch?.complete()
            getFragmentSceneHolder()?.setEditMode(controller.defaultEditMode)
        }
    }
}
