package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ui2.BackPressHandler
import androidx.compose.material.ModalBottomSheetState

@Composable
fun showBottomSheet(
    action: ModalBottomSheetState,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    ButtonWrapper.wrap(action) { content() }
    // Show the sheet once on first composition if it is not visible yet.
    LaunchedEffect(Unit) {
        if (!action.isVisible)
            action.show()
    }
    BackPressHandler(
        handler = { onDismiss() })
}
