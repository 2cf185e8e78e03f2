/*
 * An effect result that removes the back-press callback from its dispatcher when the effect is
 * disposed.
 */
package app.ui2

import androidx.compose.runtime.DisposableEffectResult

internal class BackPressHandlerDisposable(
    private val callback: BackPressCallback
) : DisposableEffectResult {
    override fun dispose() {
        callback.remove()
    }
}
