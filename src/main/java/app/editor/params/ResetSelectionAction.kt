package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`CameraOptionsFragment$CameraOptionsAdapter$ViewHolder$bind$8$ArrayOutOfBoundsException`
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.undo.UndoHistory

/**
 * Callback that notifies the observer held in [holderRef], if any, and then
 * deactivates the [helper].
 */
internal class ResetSelectionAction(
    private val holderRef: Ref.ObjectRef<UndoHistory.Observer?>,
    private val helper: CameraBindingHelper
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        try {
            // First notify the current observer, if set.
            holderRef.element?.onStateChanged()
            // Then deactivate the helper.
            CameraBindingHelper.setActive(helper, false)
        } catch (error: `CameraOptionsFragment$CameraOptionsAdapter$ViewHolder$bind$8$ArrayOutOfBoundsException`) {
            // ignored
        }
    }
}
