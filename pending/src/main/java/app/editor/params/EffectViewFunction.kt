/*
 * Turns EffectsEditor.applyEffectToView into a three-argument function value, forwarding all
 * arguments unchanged.
 */
package app.editor.params

import android.view.View

internal class EffectViewFunction(
    private val receiver: EffectsEditor
) : (View, Int, String) -> Unit {
    override fun invoke(p1: View, p2: Int, p3: String) {
        receiver.applyEffectToView(p1, p2 ,p3)
    }
}
