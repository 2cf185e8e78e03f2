package app.motion.keypad

import app.undo.UndoHistory
import kotlin.jvm.internal.Ref

/** Notifies the referenced observer, if one is set, each time a visibility flag arrives. */
class KeypadVisibilityAction(
    private val target: Ref.ObjectRef<UndoHistory.Observer?>
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        onVisibilityChanged(visible)
    }

    fun onVisibilityChanged(visible: Boolean) {
        target.element?.onStateChanged()
    }
}
