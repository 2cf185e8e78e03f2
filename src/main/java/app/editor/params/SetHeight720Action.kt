/*
 * Selects the 720 preset on a ProjectSettings fragment when invoked, and silently ignores any
 * PresetNullPointerException raised by that selection.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.PresetNullPointerException

internal class SetHeight720Action(private val fragment: ProjectSettings) : Function0<Unit> {
    override fun invoke() {
        try {
            ProjectSettings.onPresetSelected(fragment, 720)
        } catch (e: PresetNullPointerException) {
            // ignored
        }
    }
}
