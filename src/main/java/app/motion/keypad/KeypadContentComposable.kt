package app.motion.keypad

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object KeypadContentComposable : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) = render(scope)

    // Emits nothing: the default, empty key content.
    @Composable
    fun render(scope: RowScope) {
    }
}
