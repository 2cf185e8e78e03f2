package app.editor.params

import androidx.fragment.app.Fragment
import app.undo.UndoHistory

/**
 * The settings panel of the selected element's visual effects. While one of its controls is being
 * edited ([clearEditing] with true) the edit's undo batch is kept in [picker] until the edit ends.
 */
class EffectSettingsFragment : Fragment() {

    /** The undo batch of the edit in progress. */
    var picker: UndoHistory.Observer = UndoHistory.NoOpObserver

    /** Whether a control is being edited. */
    var editing: Boolean = false
        private set

    /** Marks an edit as in progress or ended. */
    fun clearEditing(editing: Boolean) {
        this.editing = editing
    }

    companion object {
        @JvmStatic
        fun setPicker(fragment: EffectSettingsFragment, picker: UndoHistory.Observer) {
            fragment.picker = picker
        }

        @JvmStatic
        fun clearEditing(fragment: EffectSettingsFragment, editing: Boolean) = fragment.clearEditing(editing)
    }
}
