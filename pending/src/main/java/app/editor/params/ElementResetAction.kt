/*
 * Zero-argument callback that notifies any observer held in the shared reference, then ends
 * editing on the editor without the true flag, returning null if BindParseException23 is thrown.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.BindParseException23
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import overlay.OverlayController

internal class ElementResetAction (
    private val ref: Ref.ObjectRef<OverlayController.Observer?>,
    private val editor: EffectsEditor)
  : Lambda<Unit?>(0), Function0<Unit?> {

  fun resetElement() {
    // The reference is read when called, so an observer stored after construction is still
    // notified, and an empty reference simply skips this step.
    ref.element?.onStateChanged()
    EffectsEditor.clearEditing(editor, false)
  }

  override fun invoke(): Unit? = try {
    resetElement()
    Unit
  } catch (e1: BindParseException23) {
    null
  }
}
