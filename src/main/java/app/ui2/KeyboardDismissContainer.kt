package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager

/** Holds a form: a tap outside its fields clears the focus, which hides the keyboard. */
@Composable
fun KeyboardDismissContainer(content: @Composable () -> Unit) {
    val focusManager = LocalFocusManager.current
    val interactions = remember { MutableInteractionSource() }
    Box(Modifier.fillMaxSize().clickable(interactions, null) { focusManager.clearFocus() }) {
        content()
    }
}
