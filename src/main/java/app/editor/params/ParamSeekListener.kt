/*
 * Drives a slider parameter row. A drag start refreshes the label, captures the editor's current
 * undo observer into a shared Ref and enters editing mode. Each user move updates the displayed
 * value and hands a ProgressValueUpdater to SceneHelpers.navigateToAction. The drag end notifies
 * the captured observer and leaves editing mode, so start must run before stop for stop to see an
 * observer.
 */
package app.editor.params

import app.motion.time.SceneHelpers

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import app.editor.params.EffectSettingsFragment as EffectsEditor
import app.editor.params.EffectSettingsFragment.ParamAdapter as BindingHelper
import app.editor.params.EffectSettingsFragment.ParamAdapter.ParamViewHolder as KeyframeSink
import app.undo.UndoHistory
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.format
import kotlin.jvm.internal.Ref

class ParamSeekListener(
    private val editor: EffectsEditor,
    private val keyframeSink: KeyframeSink,
    private val parameter: UserParameter,
    private val bindingHelper: BindingHelper,
    private val observerRef: Ref.ObjectRef<UndoHistory.Observer?>,
    private val valueView: TextView,
    private val rootView: View,
    private val label: String,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Ignores changes set from code, and any change made while editor.canUpdate() is false.
        if (!fromUser || !editor.canUpdate()) return
        // Seek bar units are thousandths: for example, progress 2500 becomes 2.5f.
        val newValue = progress.toFloat() / 1000f
        (keyframeSink.binding as app.ui.binding.SliderSettingBinding).valueText.text = format((parameter as UserParameter.Slider).sliderType, newValue)
        SceneHelpers.navigateToAction(editor, ProgressValueUpdater(bindingHelper, parameter, editor, newValue))
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        KeyframeSink.updateLabel(editor, parameter, bindingHelper, valueView, rootView, keyframeSink, label)
        observerRef.element = SceneHelpers.currentObserver(editor)
        editor.clearEditing(true)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // The Ref is not cleared here, so it keeps the last captured observer until the next drag
        // start.
        observerRef.element?.onStateChanged()
        editor.clearEditing(false)
    }
}
