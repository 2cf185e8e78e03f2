/*
 * Action that queues a DeferredRunnable through spinner.post, so the work runs later instead of
 * inside invoke. The companion's clearAndDisable notifies the observer held in ref, if there is
 * one, clears owner's editing with false and sets the scene holder's edit mode to 0.
 */
package app.editor.params

import app.motion.time.getFragmentSceneHolder
import app.undo.UndoHistory
import com.prinovo.widget.ValueSpinner
import kotlin.jvm.internal.Ref

internal class ClearEditModeAction(private val spinner: ValueSpinner,
                                   private val ref: Ref.ObjectRef<UndoHistory.Observer?>,
                                   private val owner: EffectSettingsFragment): () -> Unit {
    override fun invoke() {
        spinner.post(DeferredRunnable(ref, owner))
    }

    companion object {
        @JvmStatic
        fun clearAndDisable(ref: Ref.ObjectRef<UndoHistory.Observer?>, owner: EffectSettingsFragment) {
            ref.element?.onStateChanged()
            owner.clearEditing(false)
            // When no scene holder is found, the edit mode is left as it is.
            owner.getFragmentSceneHolder()?.editMode = 0
        }
    }
}
