/*
 * Binds a simple parameter row, puts the fragment's picker observer into the shared reference and
 * turns on refresh suppression. ClearSelectionAction later notifies that stored observer and turns
 * suppression off.
 */
package app.editor.params

import app.motion.time.SceneHelpers

import android.view.View
import android.widget.TextView
import app.undo.UndoHistory
import com.prinovo.app.motion.scene.userparam.UserParameter
import kotlin.jvm.internal.Ref

internal class ParameterUpdateAction(private val selectionRef: Ref.ObjectRef<UndoHistory.Observer?>,
                                     private val settings: ParameterEditorFragment, private val parameter: UserParameter,
                                     private val binding: ParameterEditorFragment.ParameterAdapter,
                                     private val textView: TextView,
                                     private val rowView: View) :
        Function0<Unit> {

    override fun invoke() {
        ParameterEditorFragment.ParameterAdapter.ParameterViewHolder.bindSimpleParameter(settings, parameter, binding, textView, rowView)
        // Replaces whatever observer the reference held before.
        selectionRef.element = SceneHelpers.fragmentPicker(settings)
        ParameterEditorFragment.setRefreshSuppressed(settings, suppressed = true)
    }
}
