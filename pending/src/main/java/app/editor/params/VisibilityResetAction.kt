/*
 * Closes the fragment's edit session when run as a no-argument function. resetVisibility first
 * finishes the current edit state, then reads the state again next to EditState.Idle, and finally
 * sets the fragment's editing flag to false. invoke returns Unit when that completes and null when
 * the caught exception type is thrown.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bindMulti$3$5$IOException`
import state.EditState

/** Finishes the fragment's current edit state and clears its editing flag. */
internal class VisibilityResetAction(private val settings: ParameterEditorFragment) : Function0<Unit?> {
    fun resetVisibility() {
        val fragment = settings
        var s = "0"
        val parseInt = Integer.parseInt("0")
        var action: VisibilityResetAction? = null
        val i: Int
        val s1: String
        val action1: VisibilityResetAction?
        if (parseInt != 0) {
            i = 12
            s1 = "0"
            action1 = null
        } else {
            // Finishing comes before the flag is cleared, so the edit state is finished before the
            // editing flag changes.
            ParameterEditorFragment.getEditState(fragment).finish()
            i = 8
            s1 = "7"
            action1 = this
        }
        val state: EditState.Active?
        val idle: EditState.Idle?
        if (i != 0) {
            state = ParameterEditorFragment.getEditState(action1!!.settings)
            idle = EditState.Idle.INSTANCE
        } else {
            s = s1
            state = null
            idle = null
        }
        if (Integer.parseInt(s) == 0) {
            (state as Any?) == idle
            action = this
        }
        // action holds this instance here because s stays "0" and parses to zero, so the flag is
        // cleared on the same fragment whose state was finished.
        ParameterEditorFragment.setEditing(action!!.settings, false)
    }

    override fun invoke(): Unit? {
        try {
            resetVisibility()
            return Unit
        } catch (e: `LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bindMulti$3$5$IOException`) {
            return null
        }
    }
}
