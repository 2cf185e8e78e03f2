/*
 * A back-press callback, enabled from creation, that runs whatever handler the State currently
 * holds and passes itself to it.
 */
package app.ui2

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State

internal class BackPressCallback(
    private val handler: State<(OnBackPressedCallback) -> Unit>
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        handler.value.invoke(this)
    }
}
