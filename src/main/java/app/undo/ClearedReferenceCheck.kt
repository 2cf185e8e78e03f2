package app.undo

import app.undo.UndoHistory.Observer
import java.lang.ref.WeakReference

// Matches references whose observer has been garbage collected
object ClearedReferenceCheck : (WeakReference<out Observer>) -> Boolean {

    override fun invoke(reference: WeakReference<out Observer>): Boolean = reference.get() == null
}
