/*
 * Callback that stores each new text in the wrapped state as given, with no trimming or checks.
 */
package com.prinovo.app.motion.ranking.ui.editprofile

import androidx.compose.runtime.MutableState

internal class TextUpdater(val state: MutableState<String>): Function1<String, Unit> {

    override operator fun invoke(text: String) {
        state.let { it.value = text }
    }
}
