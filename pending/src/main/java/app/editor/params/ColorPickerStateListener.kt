/*
 * Switches the fragment's scene holder into one edit-environment state when the colour picker
 * opens and into another when it closes. It does this by copying the holder's current editEnv with
 * a different constant and assigning the copy back. Preview and colour-change events leave the
 * environment unchanged.
 */
package app.editor.params

import app.motion.time.SceneHelpers
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget
import com.prinovo.app.motion.scene.SceneHolder

/**
 * Colour picker listener that switches the fragment's edit environment to one of
 * two states when the picker opens and closes.
 */
class ColorPickerStateListener internal constructor(private val helper: CameraBindingHelper) : ColorPickerWidget.PickerListener {
    override fun onPickerOpened() {
        // The holder is looked up again on every event. If the helper yields no holder, the event
        // is dropped with nothing changed.
        val holder: SceneHolder = SceneHelpers.getFragmentSceneHolder(helper) ?: return
        val target: SceneHolder = SceneHelpers.getFragmentSceneHolder(helper) ?: return
        // Integer.parseInt("0") is 0, so the copy always receives the second constant.
        val updated = holder.editEnv.copy(if (Integer.parseInt("0") != 0) 1 else 2131362676)
        target.editEnv = updated
    }

    override fun onColorPreview() {
        // unused
    }

    override fun onColorChanged() {
        // unused
    }

    override fun onPickerClosed() {
        val holder: SceneHolder = SceneHelpers.getFragmentSceneHolder(helper) ?: return
        val target: SceneHolder = SceneHelpers.getFragmentSceneHolder(helper) ?: return
        val updated = holder.editEnv.copy(if (Integer.parseInt("0") != 0) 1 else 2131362677)
        target.editEnv = updated
    }
}
