/*
 * Drives a slider parameter from a SeekBar: dragging shows the formatted value and pushes it into
 * the scene element. The listener needs the SeekBar's call order of start, progress, then stop.
 * Starting a drag binds the parameter, stores an undo-history observer in a shared Ref, and
 * suppresses editor refreshes. Progress updates during the drag then rewrite the element without
 * rebuilding the list. Stopping tells the stored observer the state changed, then lifts the
 * suppression.
 */
package app.editor.params

import app.motion.time.SceneHelpers

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import app.editor.params.ParameterEditorFragment.ParameterAdapter
import app.editor.params.ParameterEditorFragment.ParameterAdapter.ParameterViewHolder
import app.undo.UndoHistory
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.format
import app.ui.binding.SliderSettingBinding
import kotlin.jvm.internal.Ref

/**
 * A listener for a seek bar
 */
class ParamSeekBarListener internal constructor(
	private val parameterEditor: ParameterEditorFragment,
	private val viewHolder: ParameterViewHolder,
	private val parameter: UserParameter,
	private val adapter: ParameterAdapter,
	private val observerRef: Ref.ObjectRef<UndoHistory.Observer?>,
	private val valueText: TextView,
	private val rootView: View) : SeekBar.OnSeekBarChangeListener {
	override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
		// Programmatic progress changes and changes made while the editor is inactive are ignored,
		// so binding the bar cannot loop back into the scene.
		if (fromUser && ParameterEditorFragment.isActive(parameterEditor)) {
			// Progress is in thousandths, so progress 1500 gives the value 1.5.
			var value = progress.toFloat() / 1000.0f
			val valueText = (viewHolder.binding as SliderSettingBinding).valueText
			// The holder's binding must be a SliderSettingBinding and the parameter a Slider, or
			// these casts throw.
			valueText.text = (parameter as UserParameter.Slider).sliderType.format(value)
			SceneHelpers.updateSceneElement(parameterEditor, SceneElementUpdater(adapter, parameter, parameterEditor, value))
		}
	}

	override fun onStartTrackingTouch(seekBar: SeekBar) {
		ParameterViewHolder.bindSimpleParameter(
			parameterEditor,
			parameter,
			adapter,
			valueText,
			rootView
		)
		// The Ref is shared with the creator, so the observer stored here is the one signalled
		// when the drag ends.
		observerRef.element = SceneHelpers.observeUndoHistory(parameterEditor)
		// Refreshes stay off until onStopTrackingTouch turns them back on.
		ParameterEditorFragment.setRefreshSuppressed(parameterEditor, true)
	}

	override fun onStopTrackingTouch(seekBar: SeekBar) {
		if (observerRef.element != null) {
			// No observer is signalled if none was stored when the drag started.
			observerRef.element!!.onStateChanged()
		}
		ParameterEditorFragment.setRefreshSuppressed(parameterEditor, false)
	}
}
