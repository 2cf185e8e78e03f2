/*
 * Commits a parameter value that the user typed. It first updates the parameter's label through
 * the view holder's helper. It then stores the editor's fragment picker in the shared reference
 * holder and finally clears the editor's editing state. If ApplyValueParseException is thrown at
 * any step, it is swallowed, and the steps after it are skipped.
 */
package app.editor.params

import android.view.View
import android.widget.TextView
import app.editor.params.EffectSettingsFragment as EffectsEditor
import app.editor.params.EffectSettingsFragment.ParamAdapter as Binding
import app.editor.params.EffectSettingsFragment.ParamAdapter.ParamViewHolder as KeyframeSink
import app.motion.time.fragmentPicker
import app.undo.UndoHistory
import com.prinovo.app.motion.activities.edit.fragments.ApplyValueParseException
import com.prinovo.app.motion.scene.userparam.UserParameter
import kotlin.jvm.internal.Ref

private class ApplyValueAction(
    private val holder: Ref.ObjectRef<UndoHistory.Observer?>,
    private val editor: EffectsEditor,
    private val userParameter: UserParameter,
    private val binding: Binding,
    private val textView: TextView,
    private val view: View,
    private val sink: KeyframeSink,
    private val label: String
) : () -> Unit {
    override fun invoke() {
        try {
            applyValue()
        } catch (e: ApplyValueParseException) {
        }
    }

    fun applyValue() {
        KeyframeSink.updateLabelSafely(editor, userParameter, binding, textView, view, sink, label)
        // Writing into the shared Ref lets other code holding the same reference see this value
        // after the action runs.
        holder.element =
            editor.fragmentPicker
        EffectsEditor.clearEditing(editor, true)
    }
}
