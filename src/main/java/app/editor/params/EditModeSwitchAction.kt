/*
 * Callback that refreshes a parameter row's label, captures the fragment's picker into a shared
 * ref, clears editing on the owner and finally sets the scene holder's edit mode. invoke returns
 * null if BindParseException is thrown.
 */
package app.editor.params

import android.view.View
import app.editor.params.EffectSettingsFragment.ParamAdapter
import app.editor.params.EffectSettingsFragment.ParamAdapter.ParamViewHolder
import app.motion.time.SceneHelpers.getFragmentPicker
import app.motion.time.SceneHelpers.getFragmentSceneHolder
import android.widget.TextView
import com.prinovo.app.motion.activities.edit.fragments.BindParseException
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.userparam.UserParameter
import kotlin.jvm.internal.Ref

internal class EditModeSwitchAction(
    private val ref: Ref.ObjectRef<Any?>,
    private val owner: EffectSettingsFragment,
    private val parameter: UserParameter,
    private val paramAdapter: ParamAdapter,
    private val label: TextView,
    private val row: View,
    private val viewHolder: ParamViewHolder,
    private val text: String
) : () -> Unit? {
    override fun invoke(): Unit? {
        return try {
            switchEditMode()
        } catch (e: BindParseException) {
            null
        }
    }

    fun switchEditMode() {
        ParamViewHolder.updateLabelSafely(owner, parameter, paramAdapter, label, row, viewHolder, text)
        // Unlike SliderValueApplier, this overwrites the ref on every call rather than only when
        // it is empty.
        ref.element = getFragmentPicker(owner)
        EffectSettingsFragment.clearEditing(owner, true)
        // When the fragment has no scene holder, the safe call skips the edit-mode change and the
        // earlier steps still take effect.
        val holder: SceneHolder? = getFragmentSceneHolder(owner)
        // The mode is set to this fixed value whatever it was before.
        holder?.editMode = 2131362661
    }
}
