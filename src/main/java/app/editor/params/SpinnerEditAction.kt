/*
 * Starts a spinner edit. It enables the controller and opens an undo batch, kept as the callback
 * that ResetEditModeAction later notifies. It sets the holder's edit mode from the selected tab.
 * When a scene and selection exist, it begins a snap change whose kind depends on which binding
 * spinner was touched.
 */
package app.editor.params

import com.prinovo.widget.ValueSpinner
import app.motion.time.SceneHelpers
import app.motion.time.getFragmentCurrentTime
import fragments.sceneOf as getFragmentScene
import app.motion.time.getFragmentSceneHolder
import app.motion.time.getFragmentSelectedElement

internal class SpinnerEditAction(
    private val controller: ParameterEditFragment,
    private val spinner: ValueSpinner,
    private val snapBuilder: ScaleSnapBuilder
) : () -> Unit {
    override fun invoke() {
        controller.isEnabled = true
        with(controller) {
            controller.callback = SceneHelpers.beginUndoBatch(controller)
            // The edit mode follows the selected tab
            getFragmentSceneHolder()?.editMode = (
                when (selectedTabId) {
                    // Both of these tabs share one edit mode, and any unlisted tab falls back to
                    // the else mode.
                    2131363812, 2131363818 -> 2131362668
                    2131363814 -> 2131362674
                    else -> 2131362663
                }
            )
            val sc = getFragmentScene()
            val sel = getFragmentSelectedElement()
            // Without both a scene and a selection no snap change starts, though the undo batch
            // and edit mode are already set.
            if (sc != null && sel != null) {
                // A spinner that is none of the three binding spinners returns from invoke before
                // startChange.
                val kind = when {
                    spinner == ParameterEditFragment.getBinding(controller).spinnerOne -> ScaleSnapBuilder.ChangeKind.UNIFORM
                    spinner == ParameterEditFragment.getBinding(controller).spinnerTwo -> ScaleSnapBuilder.ChangeKind.X
                    spinner == ParameterEditFragment.getBinding(controller).spinnerThree -> ScaleSnapBuilder.ChangeKind.Y
                    else -> return
                }
                // The scene and selection are fetched again here, and the null check above is what
                // makes the !! calls hold.
                snapBuilder.startChange(kind, getFragmentScene()!!, getFragmentSelectedElement()!!, getFragmentCurrentTime(), SceneHelpers.getFragmentCurrentFrame(controller))
            }
        }
    }
}
