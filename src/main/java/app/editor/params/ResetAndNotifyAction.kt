/*
 * On each call this looks up and stores a fresh picker, then applies the RESET lens action. Unlike
 * ParamValueUpdater, it does not cache the picker.
 */
package app.editor.params

import app.motion.time.SceneHelpers
import kotlin.jvm.internal.Lambda

internal class ResetAndNotifyAction(private val binding: CameraBindingHelper) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        CameraBindingHelper.setPicker(binding, SceneHelpers.getFragmentPicker(binding))
        CameraBindingHelper.applyLensAction(binding, CameraBindingHelper.LensAction.RESET)
    }
}
