package app.editor.params

import androidx.fragment.app.Fragment
import app.undo.UndoHistory

/**
 * The camera settings panel of the selected camera layer. While one of its controls is being
 * edited the edit's undo batch is kept in [capturedState] until the edit ends.
 */
class CameraBindingHelper : Fragment() {

    /** Whether an edit begins ([REFRESH]) or ends ([RESET]). */
    enum class LensAction { RESET, REFRESH }

    /** The undo batch of the edit in progress. */
    var capturedState: UndoHistory.Observer = UndoHistory.NoOpObserver

    /** Whether a control is being edited. */
    var editing: Boolean = false
        private set

    fun applyLensAction(action: LensAction) {
        editing = action == LensAction.REFRESH
    }

    companion object {
        @JvmStatic
        fun setPicker(helper: CameraBindingHelper, picker: UndoHistory.Observer) {
            helper.capturedState = picker
        }

        @JvmStatic
        fun applyLensAction(helper: CameraBindingHelper, action: LensAction) = helper.applyLensAction(action)

        /** Marks an edit as in progress or ended. */
        @JvmStatic
        fun setActive(helper: CameraBindingHelper, active: Boolean) = helper.applyLensAction(if (active) LensAction.REFRESH else LensAction.RESET)

        @JvmStatic
        fun setBusy(helper: CameraBindingHelper, busy: Boolean) = setActive(helper, busy)
    }
}
