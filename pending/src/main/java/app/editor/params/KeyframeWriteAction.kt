/*
 * When invoked, builds a lens chain from a scene element down to one named parameter's quaternion
 * track and reads that track from the currently selected element. It samples the track at the
 * fragment's current time and pushes the result into the adapter. Only after that does it refresh
 * the label, fill the shared ref and end editing with the undo consumed.
 */
package app.editor.params

import app.motion.time.SceneHelpers

import android.view.View
import android.widget.TextView
import app.editor.params.EffectSettingsFragment.ParamAdapter
import app.editor.params.EffectSettingsFragment.ParamAdapter.ParamViewHolder
import app.lens.ComposedLens
import app.lens.MapKeyLens
import app.undo.UndoHistory
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.valueAtTime
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import kotlin.jvm.internal.Ref

/**
 * Reads the parameter's quaternion at the current time from the selected element,
 * hands it to the adapter, refreshes the row and stores the fragment's observer.
 */
class KeyframeWriteAction(
    private val fragment: EffectSettingsFragment,
    private val adapter: ParamAdapter,
    private val parameter: UserParameter,
    private val resultRef: Ref.ObjectRef<UndoHistory.Observer?>,
    private val textView: TextView,
    private val rootView: View,
    private val holder: ParamViewHolder,
    private val label: String
) : Function0<Unit> {
    override fun invoke() {
        // With no element selected nothing runs, so the adapter, label, ref and editing state all
        // stay untouched.
        val selectedElement = SceneHelpers.getFragmentSelectedElement(fragment) ?: return
        // Lens from a SceneElement to its effect reference, supplied by the adapter; every later
        // lens here is built on top of it.
        val effectLens = adapter.elementRefs
        val parametersProperty = KeyableVisualEffectRef::parameters
        // Extends the adapter's lens one level into the effect reference's parameters property.
        val parametersLens = ComposedLens(
            SceneElement::class,
            parametersProperty.returnType,
            effectLens,
            parametersProperty
        )
        // The key is the parameter's name; the zero-valued KeyableUserParameterValue is handed to
        // MapKeyLens as its default entry value.
        val defaultEntry = parameter.name to KeyableUserParameterValue(0.0f)
        // The type argument comes from the first type argument of parametersLens's type; the !!
        // throws if that argument is a star projection.
        val paramValueLens = MapKeyLens(
            SceneElement::class,
            parametersLens.getType().arguments[0].type!!,
            parametersLens,
            defaultEntry.first,
            defaultEntry.second
        )
        val quatProperty = KeyableUserParameterValue::quatValue
        // Completes the path: element, effect reference, the parameters entry for this name, then
        // quatValue.
        val quatLens = ComposedLens(
            SceneElement::class,
            quatProperty.returnType,
            paramValueLens,
            quatProperty
        )
        // At runtime only the raw Keyable type is checked; the Quaternion argument is erased, so a
        // mismatch shows up only where the sampled value is used.
        @Suppress("UNCHECKED_CAST")
        val keyable = quatLens.get(selectedElement) as Keyable<Quaternion>
        // Scene time from the fragment is converted through the selected element's fractionalTime
        // before the track is sampled.
        val fractionalTime = selectedElement.fractionalTime(SceneHelpers.getFragmentCurrentTime(fragment))
        val orientationQuat = keyable.valueAtTime(fractionalTime)
        adapter.setOrientation(orientationQuat)
        ParamViewHolder.updateLabelSafely(
            fragment = fragment,
            parameter = parameter,
            adapter = adapter,
            view = textView,
            rootView = rootView,
            holder = holder,
            baseLabel = label
        )
        // The ref is written before clearEditing(consumeUndo = true) runs, so it holds the picker
        // value read while editing was still active.
        resultRef.element = SceneHelpers.getFragmentPicker(fragment)
        fragment.clearEditing(consumeUndo = true)
    }
}
