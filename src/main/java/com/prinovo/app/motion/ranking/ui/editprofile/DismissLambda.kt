/*
 * Keyboard-action callback that ignores its KeyboardActionScope and clears focus through the
 * FocusManager it was built with.
 */
package com.prinovo.app.motion.ranking.ui.editprofile

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class DismissLambda(private val target: FocusManager) : (KeyboardActionScope) -> Unit {
    override fun invoke(event: KeyboardActionScope) = onResult(event)
    fun onResult(event: KeyboardActionScope) {
        target.clearFocus()
    }
}
