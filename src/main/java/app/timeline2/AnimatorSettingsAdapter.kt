/*
 * Shows one settings row for each parameter of an animator in a RecyclerView, picking a slider or
 * switch layout from the parameter's control type. Layout resource ids serve as view types, so
 * getItemViewType and onCreateViewHolder must map the same two ids. Rows read the current value
 * through getAnimator when bound. A slider drag builds a changed animator from whatever
 * getAnimator returns at that moment and passes it to onPropertyChanged.
 */
package app.timeline2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import animation.withChanges
import androidx.viewbinding.ViewBinding
import codec.StringCodec
import com.prinovo.app.motion.R
import com.prinovo.app.motion.scene.animators.Animator
import com.prinovo.app.motion.scene.animators.AnimatorInfo
import com.prinovo.app.motion.scene.animators.AnimatorParamInfo
import com.prinovo.app.motion.scene.animators.UIControl
import com.prinovo.app.motion.scene.animators.getDoubleParam
import app.ui.binding.SeekBarItemBinding
import app.ui.binding.SwitchSettingBinding
import util.StringDecoder
import kotlin.math.roundToInt

class AnimatorSettingsAdapter(
    private val info: AnimatorInfo<*>,
    private val getAnimator: () -> Animator<Any>,
    private val onPropertyChanged: (Animator<Any>) -> Unit
) : RecyclerView.Adapter<AnimatorSettingsAdapter.ParamViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParamViewHolder {
        // viewType is a layout id from getItemViewType, and any other id throws.
        val binding: ViewBinding = when (viewType) {
            R.layout.seek_bar_item -> SeekBarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            R.layout.switch_setting -> SwitchSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else -> throw UnsupportedOperationException()
        }
        return ParamViewHolder(binding)

    }

    /**
     * The when has no else branch, so it must cover every UIControl subtype to compile.
     */
    override fun getItemViewType(position: Int) = when (info.parameters[position].control) {
        is UIControl.Slider -> R.layout.seek_bar_item
        is UIControl.Switch -> R.layout.switch_setting
    }

    override fun getItemCount() = info.parameters.size

    /**
     * Each bind reads the value again through getAnimator instead of caching the animator in the
     * adapter.
     */
    override fun onBindViewHolder(holder: ParamViewHolder, position: Int) =
        holder.bind(info.parameters[position], getAnimator, onPropertyChanged)

    /**
     * The binding is stored as the general ViewBinding and cast in bind, which relies on the view
     * type matching the control.
     */
    class ParamViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(paramInfo: AnimatorParamInfo, getAnimator: () -> Animator<Any>, onPropertyChanged: (Animator<Any>) -> Unit) {
            val control = paramInfo.control
            if (control is UIControl.Slider) {
                val binding = binding as SeekBarItemBinding
                binding.titleText.text = paramInfo.getLabel(itemView.context)
                val force = getDoubleParam(paramInfo, getAnimator())
                binding.seekBar.max = control.steps
                // Maps the value onto 0..steps, for example min 0, max 2, steps 100 and value 0.5
                // give 0.5 / 2 * 100 = 25.
                binding.seekBar.progress = ((force - control.min) / (control.max - control.min) * control.steps).roundToInt()
                // A new listener is attached on each bind, so a recycled row reports changes for
                // its current parameter only.
                binding.seekBar.setOnSeekBarChangeListener(SliderChangeListener(control, this, getAnimator, paramInfo, onPropertyChanged))
                (this.binding as SeekBarItemBinding).valueText.text = String.format(StringDecoder.decode("", 71), force)
            } else if (control is UIControl.Switch) {
                val binding = binding as SwitchSettingBinding
                binding.title.text = paramInfo.getLabel(itemView.context)
                TODO()
            }
        }

        class SliderChangeListener(private val control: UIControl.Slider, private val holder: ParamViewHolder, private val getAnimator: () -> Animator<Any>, private val info: AnimatorParamInfo, private val onPropertyChanged: (Animator<Any>) -> Unit) : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Inverts the bind mapping, for example progress 25 with steps 100, min 0 and max
                // 2 gives 25 / 100 * 2 + 0 = 0.5.
                val force = (progress / control.steps.toDouble() * (control.max - control.min) + control.min).toFloat()
                (holder.binding as SeekBarItemBinding).valueText.text = String.format(StringCodec.decode(651, ""), force)
                // Progress set from code only updates the label, so binding a row never sends a
                // change.
                if (fromUser) {
                    // The new value is keyed by parameter id and applied to a fresh animator on
                    // every drag step.
                    val newProperty = getAnimator().withChanges(mapOf(info.id to force))
                    onPropertyChanged(newProperty)
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        }
    }
}
