/*
 * Captures the six Popup arguments and, when invoked, calls Popup with them through render, so a
 * stored composable can redraw the same popup.
 */
package app.ui.button

import androidx.compose.runtime.Composable
import android.net.Uri
import functional.Either
import app.popup.text.LocalizedText
import app.popup.text.PopupElement
import errors.Result2

internal class PopupForwardLambda(
    private val dismissible: Boolean,
    private val elements: List<PopupElement>,
    private val buttons: List<LocalizedText>,
    private val onText: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val onItemClick: (Int) -> Either<Result2, Uri>
) {
    @Composable
    operator fun invoke() {
        render()
    }

    // Renders the popup again with the captured arguments.
    @Composable
    fun render() {
        // Arguments are passed by position, so this order must follow Popup's parameter list
        // rather than the constructor's.
        Popup(
            dismissible,
            elements,
            buttons,
            onText,
            onDismiss,
            onItemClick
        )
    }
}
