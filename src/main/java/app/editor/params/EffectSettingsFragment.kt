package app.editor.params

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.prinovo.app.motion.R
import android.widget.Switch
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.lens.Lens
import app.motion.time.SceneHelpers
import app.ui.binding.EffectSelectorBinding
import app.ui.binding.EffectSettingSwitchBinding
import app.ui.binding.SliderSettingBinding
import app.undo.UndoHistory
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneHolderState
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.UserParameterValue
import com.prinovo.app.motion.scene.userparam.format
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import com.prinovo.app.motion.scene.visualeffect.visualEffectById
import kotlin.jvm.internal.Ref
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * The settings panel of the selected element's visual effects. While one of its controls is being
 * edited ([clearEditing] with true) the edit's undo batch is kept in [picker] until the edit ends.
 * It shows the parameter rows ([ParamAdapter]) of the effect instance whose id it is given
 * ([newInstance]).
 */
class EffectSettingsFragment : Fragment() {

    /** The undo batch of the edit in progress. */
    var picker: UndoHistory.Observer = UndoHistory.NoOpObserver

    /** Whether a control is being edited. */
    var editing: Boolean = false
        private set

    /** Marks an edit as in progress or ended. */
    fun clearEditing(editing: Boolean) {
        this.editing = editing
    }

    /** Whether a control's change may be written to the scene: only while its edit is in progress. */
    fun canUpdate(): Boolean = editing

    private var adapter: ParamAdapter? = null

    private val sceneListener: (SceneHolderState) -> Unit = {
        if (!editing) adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        // The rows lie over the editor's bottom, below the preview, on a background of their own.
        list.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        list.setBackgroundResource(R.color.primary_background)
        list.layoutManager = LinearLayoutManager(inflater.context)
        adapter = ParamAdapter(this, EffectInstanceLens(requireArguments().getLong(ARG_INSTANCE_ID))).also { list.adapter = it }
        return list
    }

    override fun onStart() {
        super.onStart()
        SceneHelpers.getFragmentSceneHolder(this)?.subscribe(sceneListener)
    }

    override fun onStop() {
        SceneHelpers.getFragmentSceneHolder(this)?.unsubscribe(sceneListener)
        super.onStop()
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    /**
     * The rows of one effect instance's parameters; [elementRefs] leads from the selected element to
     * that instance.
     */
    class ParamAdapter(
        internal val fragment: EffectSettingsFragment,
        @JvmField val elementRefs: Lens<SceneElement, KeyableVisualEffectRef>,
    ) : RecyclerView.Adapter<ParamAdapter.ParamViewHolder>() {

        fun getElementRefs(): Lens<SceneElement, KeyableVisualEffectRef> = elementRefs

        fun effectLens(): Lens<SceneElement, KeyableVisualEffectRef> = elementRefs

        /** The parameters of the effect that the selected element's instance refers to. */
        val parameters: List<UserParameter>
            get() {
                val element = SceneHelpers.getFragmentSelectedElement(fragment) ?: return emptyList()
                val ref = elementRefs.getOrNull(element) ?: return emptyList()
                return visualEffectById(ref.id)?.parameters.orEmpty()
            }

        override fun getItemCount(): Int = parameters.size

        override fun getItemViewType(position: Int): Int = parameterRowType(parameters[position])

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParamViewHolder =
            ParamViewHolder(inflateParameterRow(parent, viewType))

        override fun onBindViewHolder(holder: ParamViewHolder, position: Int) {
            holder.bind(fragment, this, parameters[position])
        }

        /** The selected element's value of [parameter] at the playhead, or null if the instance doesn't set it. */
        fun valueOf(parameter: UserParameter): UserParameterValue? {
            val element = SceneHelpers.getFragmentSelectedElement(fragment) ?: return null
            val value = elementRefs.getOrNull(element)?.parameters?.get(parameter.name) ?: return null
            return value.valueAtTime(SceneHelpers.getElementFractionalTime(fragment))
        }

        /**
         * One row; [binding] is a switch row for a switch parameter, a row of choice buttons for a
         * selector and a slider row for the others.
         */
        class ParamViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bind(fragment: EffectSettingsFragment, adapter: ParamAdapter, parameter: UserParameter) {
                bindParameterRow(binding, parameter, adapter.valueOf(parameter),
                    { b -> SwitchParamClickListener(fragment, adapter, parameter as UserParameter.Switch, b.toggle) },
                    { choice, index -> ChoiceClickListener3(choice, index, fragment, adapter, parameter) },
                    { b, slider -> ParamSeekListener(fragment, this, slider, adapter, Ref.ObjectRef(), b.valueText, b.root, parameter.label) })
            }

            companion object {
                /** A switch row's click: the switch's state becomes the parameter's value. */
                @JvmStatic
                fun `m3onParam$lambda54$lambda53`(fragment: EffectSettingsFragment, adapter: ParamAdapter, parameter: UserParameter.Switch, switch: Switch, view: View) =
                    SceneHelpers.navigateToAction(fragment, SwitchParameterUpdate(adapter, parameter, switch))

                /** Shows [parameter]'s value at the playhead in [view], as an edit of it begins. */
                @JvmStatic
                fun updateLabel(fragment: EffectSettingsFragment, parameter: UserParameter, adapter: ParamAdapter, view: android.widget.TextView, rootView: View, holder: ParamViewHolder, label: String) {
                    view.text = parameterValueText(parameter, adapter.valueOf(parameter))
                }

                /** As [updateLabel], for the edits that begin from a row's other controls. */
                @JvmStatic
                fun updateLabelSafely(fragment: EffectSettingsFragment, parameter: UserParameter, adapter: ParamAdapter, view: android.widget.TextView, rootView: View, holder: ParamViewHolder, baseLabel: String) =
                    updateLabel(fragment, parameter, adapter, view, rootView, holder, baseLabel)

                /** A choice button's click: the choice becomes the selector's value, and its row shows it. */
                @JvmStatic
                fun onChoiceClicked(choice: com.prinovo.app.motion.scene.userparam.ChoiceInfo, index: Int, fragment: EffectSettingsFragment, adapter: ParamAdapter, parameter: UserParameter, view: View) {
                    SceneHelpers.updateSceneElement(fragment, ChoiceUpdateAction(adapter, parameter, choice))
                    val position = adapter.parameters.indexOf(parameter)
                    if (position >= 0) adapter.notifyItemChanged(position)
                }
            }
        }
    }

    /** An element's effect instance [instanceId]. */
    private class EffectInstanceLens(private val instanceId: Long) : Lens<SceneElement, KeyableVisualEffectRef> {
        override fun get(receiver: SceneElement): KeyableVisualEffectRef = receiver.visualEffects.getValue(instanceId)

        override fun getOrNull(receiver: SceneElement): KeyableVisualEffectRef? = receiver.visualEffects[instanceId]

        override fun set(receiver: SceneElement, value: KeyableVisualEffectRef): SceneElement =
            receiver.copy(visualEffects = receiver.visualEffects + (instanceId to value))

        override fun modify(receiver: SceneElement, updater: (KeyableVisualEffectRef) -> KeyableVisualEffectRef): SceneElement =
            set(receiver, updater(get(receiver)))

        override fun remove(receiver: SceneElement): SceneElement =
            receiver.copy(visualEffects = receiver.visualEffects - instanceId, visualEffectOrder = receiver.visualEffectOrder - instanceId)

        override fun getType(): KType = typeOf<KeyableVisualEffectRef>()
    }

    companion object {
        private const val ARG_INSTANCE_ID = "effectInstanceId"

        /** The settings of the selected element's effect instance [instanceId]. */
        @JvmStatic
        fun newInstance(instanceId: Long) = EffectSettingsFragment().apply { arguments = bundleOf(ARG_INSTANCE_ID to instanceId) }

        @JvmStatic
        fun setPicker(fragment: EffectSettingsFragment, picker: UndoHistory.Observer) {
            fragment.picker = picker
        }

        @JvmStatic
        fun clearEditing(fragment: EffectSettingsFragment, editing: Boolean) = fragment.clearEditing(editing)
    }
}
