package app.ui.button

import android.view.View
import androidx.compose.runtime.DisposableEffectResult

/**
 * Turns keep-screen-on off again when the [KeepScreenOnEffect] is disposed.
 */
internal class KeepScreenOnDisposable(private val view: View) : DisposableEffectResult {

    override fun dispose() {
        view.keepScreenOn = false
    }
}
