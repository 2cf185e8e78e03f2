/*
 * Runs as a no-argument callback that stores the owner fragment's current picker back on it and
 * then clears its editing state. invoke returns null if BindMultiException is thrown.
 */
package app.editor.params

import app.motion.time.SceneHelpers
import com.prinovo.app.motion.activities.edit.fragments.BindMultiException

internal class DeferredUpdateAction(
    private val owner: EffectSettingsFragment
) : () -> Unit? {
    override fun invoke(): Unit? {
        return try {
            applyUpdate()
        } catch (e: BindMultiException) {
            null
        }
    }

    fun applyUpdate() {
        EffectSettingsFragment.setPicker(owner, SceneHelpers.getFragmentPicker(owner))
        EffectSettingsFragment.clearEditing(owner, true)
    }
}
