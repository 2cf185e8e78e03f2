package app.editor.params

import com.prinovo.widget.ValueSpinner
import scenehelpers.beginUndoBatch
import scenehelpers.getFragmentCurrentFrame
import app.motion.time.getFragmentCurrentTime
import scenehelpers.getFragmentScene
import app.motion.time.getFragmentSceneHolder
import app.motion.time.getFragmentSelectedElement

internal class SpinnerEditAction(
    private val controller: EffectController,
    private val spinner: ValueSpinner,
    private val snapBuilder: ScaleSnapBuilder
) : () -> Unit {
    override fun invoke() {
        controller.enabled = true
        with(controller) {
            controller.undoBatch = beginUndoBatch()
            // The edit mode follows the selected tab
            getFragmentSceneHolder()?.setEditMode(
                when (selectedTabId) {
                    2131363812, 2131363818 -> 2131362668
                    2131363814 -> 2131362674
                    else -> 2131362663
                }
            )
            val sc = getFragmentScene()
            val sel = getFragmentSelectedElement()
            if (sc != null && sel != null) {
                val kind = when {
                    spinner == binding.uniformSpinner -> ScaleSnapBuilder.ChangeKind.UNIFORM
                    spinner == binding.xSpinner -> ScaleSnapBuilder.ChangeKind.X
                    spinner == binding.ySpinner -> ScaleSnapBuilder.ChangeKind.Y
                    else -> return
                }
                snapBuilder.startChange(kind, getFragmentScene()!!, getFragmentSelectedElement()!!, getFragmentCurrentTime(), getFragmentCurrentFrame())
            }
        }
    }
}
