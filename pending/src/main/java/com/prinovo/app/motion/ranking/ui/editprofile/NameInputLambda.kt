package com.prinovo.app.motion.ranking.ui.editprofile

/** Writes the entered text into the field's state. */
internal class NameInputLambda(
    private val state: androidx.compose.runtime.MutableState<String>,
) : (String) -> Unit {
    override fun invoke(s: String) {
        setInputText(state, s)
    }
}
