/*
 * Runs as a no-argument callback that binds a user parameter into the adapter's view holder. It
 * then keeps the fragment's picker as an undo observer in a shared reference, which a deselect
 * action holding the same reference can notify before it clears the flag.
 */
package app.editor.params

import android.view.View
import android.widget.TextView
import app.motion.time.getFragmentPicker
import app.undo.UndoHistory
import com.prinovo.app.motion.scene.userparam.UserParameter
import kotlin.jvm.internal.Ref

//Binds the parameter, keeps the returned observer and sets the editing flag
internal class ParameterUpdateAction (private val observerRef : Ref.ObjectRef<UndoHistory.Observer?>,
                                     private val fragment: BorderAndShadowFragment,
                                     private val parameter: UserParameter,
                                     private val adapter : ParameterAdapter,
                                     private val textView : TextView,
                                     private val view : View,
                                     private val string : String) : () -> Unit {

    override fun invoke() {
        updateParameter()
    }

    private fun updateParameter() {
        ParameterAdapter.ViewHolder.bindParameter(fragment, parameter, adapter, textView, view, string)
        // Overwrites any observer stored by an earlier bind, so only the latest one is reachable
        // through the reference.
        observerRef.element = fragment.getFragmentPicker()
        // The flag is set only after binding and storing the observer have both finished.
        BorderAndShadowFragment.setEditingParameter(fragment, true)
    }
}
