/*
 * Reacts to the color picker's spoid touches by replacing the scene holder's edit environment with
 * a copy built from one constant when the touch starts and another when it ends; color changes and
 * dismissal do nothing.
 */
package app.editor.params

import app.motion.time.SceneHelpers

import app.logging.Logger
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget

class ColorPickerListener(private val settings: ParameterEditorFragment) : ColorPickerWidget.PickerListener {

    override fun onColorChanged() {
        // unused
    }

    override fun onSpoidTouchStart() {
        Logger.debug(this, LabelSupplier)
        val holder = SceneHelpers.sceneHolder(settings)
        // With no scene holder for the fragment, the edit environment stays as it is.
        if (holder != null) {
            SceneHelpers.sceneHolder(settings)?.editEnv = holder.editEnv.copy(2131362677)
        }
    }

    override fun onSpoidTouchEnd() {
        Logger.debug(this, StringSupplier)
        val holder = SceneHelpers.sceneHolder(settings)
        if (holder != null) {
            SceneHelpers.sceneHolder(settings)?.editEnv = holder.editEnv.copy(2131362676)
        }
    }

    override fun onPickerDismissed() {
        // unused
    }
}
