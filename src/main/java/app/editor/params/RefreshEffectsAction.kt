/*
 * A no-argument action that calls refreshEffects on the given editor.
 */
package app.editor.params

internal class RefreshEffectsAction(
    private val receiver: EffectsEditor
) : () -> Unit {
    override fun invoke() {
        receiver.refreshEffects()
    }
}
