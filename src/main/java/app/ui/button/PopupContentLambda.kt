/*
 * Holds a popup's arguments and, when invoked inside composition, lays them out in a horizontally
 * centered column with 16dp side and 32dp vertical padding. Contents are an optional dismiss
 * button, then the elements, then the buttons, with each callback handed straight to its child
 * composable.
 */
package app.ui.button

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import functional.Either
import app.popup.text.LocalizedText
import app.popup.text.PopupElement
import errors.Result2

internal class PopupContentLambda(
    private val dismissible: Boolean,
    private val onDismiss: () -> Unit,
    private val elements: List<PopupElement>,
    private val onItemClick: (Int) -> Either<Result2, Uri>,
    private val buttons: List<LocalizedText>,
    private val onText: (String) -> Unit
) {

    @Composable
    operator fun invoke() {
        val margin: Dp = 16.dp
        val modifier = Modifier.padding(
            horizontal = margin,
            vertical = 32.dp
        )
        val horizontalAlignment = Alignment.CenterHorizontally
        Column(
            modifier = modifier,
            horizontalAlignment = horizontalAlignment
        ) {
            // The dismiss button appears only when dismissible is true, so onDismiss goes unused
            // otherwise.
            if (dismissible) {
                PopupDismissButton(onDismiss)
            }
            // Call order inside the Column sets the vertical order, so elements sit above the
            // buttons.
            PopupElements(elements, onItemClick)
            PopupButtons(buttons, onText)
        }
    }
}
