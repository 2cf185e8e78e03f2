/*
 * A deferred action, runnable as a plain function, that applies a keyframe for a camera parameter
 * and stores the value from getFragmentPicker in a shared reference, so its creator can read it
 * after the action runs.
 */
package app.editor.params

import android.view.View
import android.widget.TextView
import com.prinovo.app.motion.scene.userparam.UserParameter
import app.motion.time.SceneHelpers
import kotlin.jvm.internal.Ref
import app.editor.params.CameraBindingHelper.BindingScope.CameraParamBinding
import app.undo.UndoHistory

internal class DeferredSpinnerUpdate(
    private val observerRef: Ref.ObjectRef<UndoHistory.Observer?>,
    private val helper: CameraBindingHelper,
    private val parameter: UserParameter,
    private val scope: CameraBindingHelper.BindingScope,
    private val valueLabel: TextView,
    private val view: View,
    private val key: String,
) : () -> Unit {
    override operator fun invoke() {
        CameraParamBinding.applyKeyframe(helper, parameter, scope, valueLabel, view, key)
        observerRef.element = SceneHelpers.getFragmentPicker(helper)
        // Busy is set last, after the keyframe and the observer reference are in place.
        CameraBindingHelper.setBusy(helper, true)
    }
}
