/*
 * Runs the start-of-drag steps for a slider parameter as a no-argument function. It refreshes the
 * label through KeyframeSink.updateLabel, stores the editor's current undo observer in a shared
 * Ref, then puts the editor into editing mode. It matches ParamSeekListener.onStartTrackingTouch
 * step for step.
 */
package app.editor.params

import app.motion.time.SceneHelpers

import android.view.View
import android.widget.TextView
import app.editor.params.EffectSettingsFragment as EffectsEditor
import app.editor.params.EffectSettingsFragment.ParamAdapter as BindingHelper
import app.editor.params.EffectSettingsFragment.ParamAdapter.ParamViewHolder as KeyframeSink
import app.undo.UndoHistory
import com.prinovo.app.motion.scene.userparam.UserParameter
import kotlin.jvm.internal.Ref

private class BeginTrackingAction(
    private val observerRef: Ref.ObjectRef<UndoHistory.Observer?>,
    private val editor: EffectsEditor,
    private val parameter: UserParameter,
    private val bindingHelper: BindingHelper,
    private val valueView: TextView,
    private val rootView: View,
    private val keyframeSink: KeyframeSink,
    private val label: String,
) : () -> Unit {
    override fun invoke() {
        KeyframeSink.updateLabel(editor, parameter, bindingHelper, valueView, rootView, keyframeSink, label)
        // The observer is written into the shared Ref so that a later end-of-edit step holding the
        // same Ref, such as ClearEffectRefAction, can notify it.
        observerRef.element = SceneHelpers.currentObserver(editor)
        editor.clearEditing(true)
    }
}
