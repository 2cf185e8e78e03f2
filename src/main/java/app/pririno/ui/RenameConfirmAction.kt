package app.pririno.ui

import androidx.compose.runtime.MutableState

// Confirms the entered text, or the placeholder when nothing but whitespace was entered.
internal class RenameConfirmAction(
    private val onConfirm: (String) -> Unit,
    private val t: MutableState<String>,
    private val placeholder: String,
) : () -> Unit {
    override fun invoke() {
        val current: String = t.getText()
        onConfirm(if (current.isBlank()) placeholder else current)
    }
}
