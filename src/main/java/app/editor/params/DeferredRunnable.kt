/*
 * Runnable that, when run, passes its held reference and target fragment to
 * ClearEditModeAction.clearAndDisable.
 */
package app.editor.params

import app.undo.UndoHistory
import kotlin.jvm.internal.Ref

class DeferredRunnable(val state : Ref.ObjectRef<*>, val target : EffectSettingsFragment ) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        ClearEditModeAction.clearAndDisable(state as Ref.ObjectRef<UndoHistory.Observer?>, target)
    }
}
