package app.editor.params

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneHolderState
import com.prinovo.app.motion.scene.userparam.ChoiceInfo
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.UserParameterValue
import com.prinovo.app.motion.scene.userparam.format
import kotlin.jvm.internal.Ref
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * The settings panel of the selected element's live shape: one row per user parameter in
 * [parameters], each showing the element's value of that parameter at the playhead and editing it.
 * While a row is being edited ([setRefreshSuppressed]) the rows are not rebound from the scene, and
 * the edit's undo batch is kept ([setSelection]) until the edit ends.
 */
class ParameterEditorFragment : Fragment() {

    /** Set by Hilt through [ParameterEditorFragmentInjector]. */
    @JvmField
    var account: LicenseManager? = null

    /** The user parameters that the rows show. */
    var parameters: List<UserParameter> = emptyList()
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }

    /** The name that the rows were last bound for; a new name rebinds them. */
    private var parameterName: String? = null

    private var adapter: ParameterAdapter? = null

    /** The undo batch of the edit in progress. */
    private var selection: UndoHistory.Observer = UndoHistory.NoOpObserver

    /** Whether a row is being edited. */
    private var editing = false

    private val sceneListener: (SceneHolderState) -> Unit = {
        if (!editing) adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        adapter = ParameterAdapter(this).also { list.adapter = it }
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

    /** The rows of the panel, one per parameter. */
    class ParameterAdapter(internal val fragment: ParameterEditorFragment) : RecyclerView.Adapter<ParameterAdapter.ParameterViewHolder>() {

        /** The selected element's values of the live shape's parameters, by parameter name. */
        val paramLens: Lens<SceneElement, Map<String, KeyableUserParameterValue>> = LiveShapeParamValues

        override fun getItemCount(): Int = fragment.parameters.size

        override fun getItemViewType(position: Int): Int = parameterRowType(fragment.parameters[position])

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParameterViewHolder =
            ParameterViewHolder(inflateParameterRow(parent, viewType))

        override fun onBindViewHolder(holder: ParameterViewHolder, position: Int) {
            holder.bind(fragment, this, fragment.parameters[position])
        }

        /** The selected element's value of [parameter] at the playhead, or null with no element. */
        fun valueOf(fragment: Fragment, parameter: UserParameter): UserParameterValue? {
            val element = SceneHelpers.getFragmentSelectedElement(fragment) ?: return null
            val value = paramLens.get(element)[parameter.name] ?: return null
            return value.valueAtTime(SceneHelpers.getElementFractionalTime(fragment))
        }

        /**
         * One row; [binding] is a switch row for a switch parameter, a row of choice buttons for a
         * selector and a slider row for the others.
         */
        class ParameterViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bind(fragment: ParameterEditorFragment, adapter: ParameterAdapter, parameter: UserParameter) {
                bindParameterRow(binding, parameter, adapter.valueOf(fragment, parameter),
                    { View.OnClickListener {
                        SceneHelpers.updateSceneElement(fragment) { scene, element ->
                            ElementValueUpdater(adapter, parameter, this).invoke(scene, element) ?: element
                        }
                    } },
                    { choice, index -> ChoiceClickListener2(choice, index, fragment, adapter, parameter) },
                    { b, slider -> ParamSeekBarListener(fragment, this, slider, adapter, Ref.ObjectRef(), b.valueText, b.root) })
            }

            companion object {
                /** Picks [choice], the [index]th of the selector [parameter], for the selected element. */
                @JvmStatic
                fun bindChoice(choice: ChoiceInfo, index: Int, fragment: ParameterEditorFragment, adapter: ParameterAdapter, parameter: UserParameter, view: View) {
                    ChoiceApplyAction(fragment, adapter, parameter, choice).invoke()
                    updateParameter(adapter, parameter)
                }

                /** Rebinds [parameter]'s row. */
                @JvmStatic
                fun updateParameter(adapter: ParameterAdapter, parameter: UserParameter) {
                    val position = adapter.fragment.parameters.indexOf(parameter)
                    if (position >= 0) adapter.notifyItemChanged(position)
                }

                /** Shows [parameter]'s value at the playhead in [textView], as an edit of it begins. */
                @JvmStatic
                fun bindSimpleParameter(fragment: ParameterEditorFragment, parameter: UserParameter, adapter: ParameterAdapter, textView: TextView, rowView: View) {
                    textView.text = parameterValueText(parameter, adapter.valueOf(fragment, parameter))
                }
            }
        }
    }

    /** An element's values of its live shape's parameters. */
    private object LiveShapeParamValues : Lens<SceneElement, Map<String, KeyableUserParameterValue>> {
        override fun get(receiver: SceneElement): Map<String, KeyableUserParameterValue> = receiver.liveShape.paramValues

        override fun getOrNull(receiver: SceneElement): Map<String, KeyableUserParameterValue>? = receiver.liveShape.paramValues

        override fun set(receiver: SceneElement, value: Map<String, KeyableUserParameterValue>): SceneElement =
            receiver.copy(liveShape = receiver.liveShape.copy(paramValues = value))

        override fun modify(receiver: SceneElement, updater: (Map<String, KeyableUserParameterValue>) -> Map<String, KeyableUserParameterValue>): SceneElement =
            set(receiver, updater(get(receiver)))

        override fun remove(receiver: SceneElement): SceneElement = set(receiver, emptyMap())

        override fun getType(): KType = typeOf<Map<String, KeyableUserParameterValue>>()
    }

    companion object {
        @JvmStatic
        fun getParameterName(fragment: ParameterEditorFragment): String? = fragment.parameterName

        @JvmStatic
        fun setParameterName(fragment: ParameterEditorFragment, name: String?) {
            fragment.parameterName = name
        }

        @JvmStatic
        fun getAdapter(fragment: ParameterEditorFragment): RecyclerView.Adapter<*>? = fragment.adapter

        @JvmStatic
        fun getSelection(fragment: ParameterEditorFragment): UndoHistory.Observer = fragment.selection

        @JvmStatic
        fun setSelection(fragment: ParameterEditorFragment, selection: UndoHistory.Observer) {
            fragment.selection = selection
        }

        /** Marks an edit as in progress (rows are not rebound from the scene) or ended. */
        @JvmStatic
        fun setRefreshSuppressed(fragment: ParameterEditorFragment, suppressed: Boolean) {
            fragment.editing = suppressed
        }

        /** Whether an edit is in progress. */
        @JvmStatic
        fun isActive(fragment: ParameterEditorFragment): Boolean = fragment.editing
    }
}

private const val TYPE_VALUE = 0
private const val TYPE_SWITCH = 1
private const val TYPE_SELECTOR = 2

/** The row kind of [parameter] in the live-shape and effect panels: a switch, a selector or a value. */
internal fun parameterRowType(parameter: UserParameter): Int = when (parameter) {
    is UserParameter.Switch -> TYPE_SWITCH
    is UserParameter.Selector -> TYPE_SELECTOR
    else -> TYPE_VALUE
}

/** A new row of [viewType] ([parameterRowType]): a switch row, a row of choice buttons or a slider row. */
internal fun inflateParameterRow(parent: ViewGroup, viewType: Int): ViewBinding {
    val inflater = LayoutInflater.from(parent.context)
    return when (viewType) {
        TYPE_SWITCH -> EffectSettingSwitchBinding.inflate(inflater, parent, false)
        TYPE_SELECTOR -> EffectSelectorBinding.inflate(inflater, parent, false)
        else -> SliderSettingBinding.inflate(inflater, parent, false)
    }
}

/**
 * Binds a parameter row of the live-shape and effect panels: a switch row, a row of choice buttons
 * for a selector, or a slider row (its slider shown for a slider parameter); the listeners are the
 * panel's own.
 */
internal fun bindParameterRow(
    binding: ViewBinding,
    parameter: UserParameter,
    value: UserParameterValue?,
    switchListener: (EffectSettingSwitchBinding) -> View.OnClickListener,
    choiceListener: (ChoiceInfo, Int) -> View.OnClickListener,
    seekListener: (SliderSettingBinding, UserParameter.Slider) -> android.widget.SeekBar.OnSeekBarChangeListener,
) {
    when (binding) {
        is EffectSettingSwitchBinding -> {
            binding.label.text = parameter.label
            binding.toggle.isChecked = value?.boolValue ?: (parameter as UserParameter.Switch).defaultValue
            binding.toggle.setOnClickListener(switchListener(binding))
        }
        is EffectSelectorBinding -> {
            val selector = parameter as UserParameter.Selector
            val chosen = value?.intValue ?: selector.defaultChoice
            binding.titleText.text = parameter.label
            binding.subtitleText.text = parameterValueText(parameter, value)
            listOf(binding.buttonA, binding.buttonB, binding.buttonC, binding.buttonD, binding.buttonE, binding.buttonF, binding.buttonG).forEachIndexed { index, button ->
                val choice = selector.choices.getOrNull(index)
                button.visibility = if (choice == null) View.GONE else View.VISIBLE
                if (choice != null) {
                    button.text = choice.label
                    button.isActivated = choice.value == chosen
                    button.setOnClickListener(choiceListener(choice, index))
                }
            }
        }
        is SliderSettingBinding -> {
            binding.titleText.text = parameter.label
            binding.valueText.text = parameterValueText(parameter, value)
            if (parameter is UserParameter.Slider) {
                binding.slider.visibility = View.VISIBLE
                binding.slider.max = (parameter.maxValue * 1000).toInt()
                binding.slider.min = (parameter.minValue * 1000).toInt()
                binding.slider.progress = ((value?.floatValue ?: parameter.defaultValue) * 1000).toInt()
                binding.slider.setOnSeekBarChangeListener(seekListener(binding, parameter))
            } else {
                binding.slider.visibility = View.GONE
            }
        }
    }
}

/** What a parameter row shows as the value of [parameter]. */
internal fun parameterValueText(parameter: UserParameter, value: UserParameterValue?): String = when (parameter) {
    is UserParameter.Slider -> parameter.sliderType.format(value?.floatValue ?: parameter.defaultValue)
    is UserParameter.Spinner -> parameter.sliderType.format(value?.floatValue ?: parameter.defaultValue)
    is UserParameter.FloatValue -> (value?.floatValue ?: parameter.defaultValue).toString()
    is UserParameter.Angle -> (value?.floatValue ?: parameter.defaultValue).toString()
    is UserParameter.Switch -> (value?.boolValue ?: parameter.defaultValue).toString()
    is UserParameter.Point -> (value?.vec2DValue ?: parameter.defaultValue).let { "${it.x}, ${it.y}" }
    is UserParameter.XYZ -> (value?.vec3DValue ?: parameter.defaultValue).let { "${it.x}, ${it.y}, ${it.z}" }
    is UserParameter.Selector -> parameter.choices.firstOrNull { it.value == (value?.intValue ?: parameter.defaultChoice) }?.label ?: ""
    else -> ""
}
