/*
 * When invoked, enables the fragment, sets its callback to the fragment picker, then picks the
 * holder's edit mode from the selected tab; with no holder, no mode is set.
 */
package app.editor.params

import app.motion.time.SceneHelpers
class EditModeUpdater(private val effect: ParameterEditFragment) : Function0<Unit> {
    override fun invoke()  {
        effect.isEnabled = true
        effect.callback =
            SceneHelpers.getFragmentPicker(effect)
        // Update edit mode based on current tab
        SceneHelpers.getFragmentSceneHolder(effect)?.editMode = (
            when (effect.selectedTabId) {
                2131363812 -> 2131362668
                2131363814 -> 2131362674
                else -> 2131362663
            }
        )
    }
}
