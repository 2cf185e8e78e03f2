package app.editor.params

import app.motion.time.getFragmentPicker

internal class ApplyAndRefreshAction(private val owner: EffectSettingsFragment): () -> Unit {
    override fun invoke() {
        with(owner) { setPicker(getFragmentPicker()) }
        owner.clearEditing(true)
    }
}
