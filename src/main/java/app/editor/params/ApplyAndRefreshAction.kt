/*
 * Action that refreshes owner's picker through SceneHelpers, then calls clearEditing(true) on
 * owner.
 */
package app.editor.params

import app.motion.time.SceneHelpers

internal class ApplyAndRefreshAction(private val owner: EffectSettingsFragment): () -> Unit {
    override fun invoke() {
        owner.picker = SceneHelpers.getFragmentPicker(owner)
        owner.clearEditing(true)
    }
}
