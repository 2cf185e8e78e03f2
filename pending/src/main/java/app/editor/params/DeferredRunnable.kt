package app.editor.params

import kotlin.jvm.internal.Ref

class DeferredRunnable(val state : Ref.ObjectRef<*>, val target : EffectSettingsFragment ) : Runnable {
    override fun run() {
        EffectSettingsFragment.ClearEditModeAction.clearAndDisable(state, target)
    }
}
