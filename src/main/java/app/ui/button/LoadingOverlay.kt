package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import privacy.ui.internal.LoadingOverlay as SpinnerOverlay

/** While [visible], a dimmed layer with a spinner over the content that swallows clicks. */
@Composable
fun LoadingOverlay(visible: Boolean) {
    if (visible) {
        SpinnerOverlay(Color.White)
    }
}
