package app.editor.params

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
        EffectSettingsFragment.setPicker(owner, getFragmentPicker(owner))
        EffectSettingsFragment.clearEditing(owner, true)
    }
}
