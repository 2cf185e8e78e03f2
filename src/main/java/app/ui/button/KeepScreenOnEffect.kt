/*
 * Turns keepScreenOn on when the effect starts.
 */
package app.ui.button

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class KeepScreenOnEffect(private val view: View) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        view.keepScreenOn = true

        // The returned result turns the flag back off when the effect is disposed.
        return KeepScreenOnDisposable(view)
    }

}
